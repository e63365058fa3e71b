/*
 * Binds EquipmentCommentsFragment's views from the given source. The comment text field and the
 * comment list are looked up by id, cast and stored on the target, and the send button gets a
 * click listener that forwards to sendEquipmentComment. reset clears only the two fields and
 * leaves the button's listener in place.
 */
package ru.melbedor.pepsicomerchandise.activity.equipment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.melbedor.pepsicomerchandise.R;

public class EquipmentCommentsFragment$$ViewInjector<T extends EquipmentCommentsFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing, so a layout
        // lacking any of these three views makes inject fail.
        view = finder.findRequiredView(source, R.id.equipment_comment_text, "field 'editText'");
        target.editText = (EditText) finder.castView(view, R.id.equipment_comment_text, "field 'editText'");
        view = finder.findRequiredView(source, R.id.equipment_comment_list, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.equipment_comment_list, "field 'listView'");
        view = finder.findRequiredView(source, R.id.send_equipment_comment, "method 'sendEquipmentComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.sendEquipmentComment(p0);
            }
        });
    }

    @Override public void reset(T target) {
        target.editText = null;
        target.listView = null;
    }
}
