/*
 * Binds the grid of CompanyInformationCollectionActivity: inject finds R.id.grid_of_images, stores
 * it in gridview and routes the grid's item clicks to the activity's OnItemClick. reset clears
 * only the field and leaves the listener on the view.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.R;

public class CompanyInformationCollectionActivity$$ViewInjector<T extends CompanyInformationCollectionActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grid_of_images, "field 'gridview' and method 'OnItemClick'");
        target.gridview = finder.castView(view, R.id.grid_of_images, "field 'gridview'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3) {
                        // The arguments pass through unchanged: parent, clicked view, position and
                        // row id.
                        target.OnItemClick(p0, p1, p2, p3);
                    }
                });
    }

    @Override public void reset(T target) {
        target.gridview = null;
    }
}
