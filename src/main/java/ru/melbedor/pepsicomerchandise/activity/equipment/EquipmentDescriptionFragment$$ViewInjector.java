/*
 * Binds EquipmentDescriptionFragment's views from the given source. The image, id, title, size and
 * description views are each found by id, cast and stored on the target, and the image also
 * receives a click listener that calls onImageClick. A missing view, or one of the wrong type,
 * makes inject fail with the quoted field description. reset nulls all five fields but leaves the
 * image's listener attached.
 */
package ru.melbedor.pepsicomerchandise.activity.equipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.melbedor.pepsicomerchandise.R;

public class EquipmentDescriptionFragment$$ViewInjector<T extends EquipmentDescriptionFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the imageView field and the onImageClick handler, which is why
        // the message names both.
        view = finder.findRequiredView(source, R.id.equipment_description_image, "field 'imageView' and method 'onImageClick'");
        target.imageView = (ImageView) finder.castView(view, R.id.equipment_description_image, "field 'imageView'");
        // ButterKnife's debouncing listener is meant to keep rapid repeat taps from triggering
        // onImageClick more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onImageClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.equipment_info_id, "field 'idTextView'");
        target.idTextView = (TextView) finder.castView(view, R.id.equipment_info_id, "field 'idTextView'");
        view = finder.findRequiredView(source, R.id.equipment_info_title, "field 'titleTextView'");
        target.titleTextView = (TextView) finder.castView(view, R.id.equipment_info_title, "field 'titleTextView'");
        view = finder.findRequiredView(source, R.id.equipment_info_size, "field 'sizeTextView'");
        target.sizeTextView = (TextView) finder.castView(view, R.id.equipment_info_size, "field 'sizeTextView'");
        view = finder.findRequiredView(source, R.id.equipment_info_description, "field 'descriptionTextView'");
        target.descriptionTextView = (TextView) finder.castView(view, R.id.equipment_info_description, "field 'descriptionTextView'");
    }

    @Override public void reset(T target) {
        target.imageView = null;
        target.idTextView = null;
        target.titleTextView = null;
        target.sizeTextView = null;
        target.descriptionTextView = null;
    }
}
