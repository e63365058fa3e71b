/*
 * Wires EquipmentTabsFragment to its two tab buttons, found in the given source view and required
 * to exist. Each button gets its own debouncing listener. The list is filled by looking up both
 * views a second time.
 */
package ru.melbedor.pepsicomerchandise.activity.equipment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.melbedor.pepsicomerchandise.R;

/**
 * ButterKnife binder that sends both tab buttons to onTabClick and collects them in tabButtons.
 */
public class EquipmentTabsFragment$$ViewInjector<T extends EquipmentTabsFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.equipment_description_tab_button, "method 'onTabClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onTabClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.equipment_comments_tab_button, "method 'onTabClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onTabClick(p0);
            }
        });
        // The list keeps description first and comments second, the order updateUi walks. Both
        // lookups must succeed or inject fails.
        target.tabButtons = ButterKnife.Finder.listOf(finder.<android.widget.Button>findRequiredView(source, R.id.equipment_description_tab_button, "field 'tabButtons'"), finder.<android.widget.Button>findRequiredView(source, R.id.equipment_comments_tab_button, "field 'tabButtons'"));
    }

    @Override public void reset(T target) {
        // Only the list is cleared; the click listeners set above stay on the buttons.
        target.tabButtons = null;
    }
}
