/*
 * Connects the fragment's assortmentGroupsView field to the ListView with id assortment_groups in
 * an inflated layout, and clears that field on reset.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.R;

/**
 * Binds the fragment's annotated view fields.
 */
public class AssortmentGridFragment$$ViewInjector<T extends AssortmentGridFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent; the field description is used in its error
        // message.
        view = (View) finder.findRequiredView(source, R.id.assortment_groups, "field 'assortmentGroupsView'");
        target.assortmentGroupsView = (ListView) finder.castView(view, R.id.assortment_groups, "field 'assortmentGroupsView'");
    }

    @Override
    public void reset(final T target) {
        target.assortmentGroupsView = null;
    }
}
