/*
 * Binds the grid_of_images view from the inflated layout to the fragment's gridView field and
 * routes the grid's item clicks to the fragment's OnItemClick. reset clears that field when the
 * views are released.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.R;

public class ScoreCardSaleChannelFragment$$ViewInjector<T extends ScoreCardSaleChannelFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description appears in the error if the layout has no grid_of_images view.
    view = finder.findRequiredView(source, R.id.grid_of_images, "field 'gridView' and method 'OnItemClick'");
    target.gridView = finder.castView(view, R.id.grid_of_images, "field 'gridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.OnItemClick(p0, p1, p2, p3);
        }
      });
  }

  @Override public void reset(T target) {
    target.gridView = null;
  }
}
