/*
 * Connects the grid_of_images view in the inflated layout to the fragment's gridview field and
 * forwards the grid's item clicks to the fragment's OnItemClick. reset clears that field when the
 * views go away.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.R;

public class StandardFillSaleChannelFragment$$ViewInjector<T extends StandardFillSaleChannelFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text describes the binding in the error raised when the layout lacks
    // grid_of_images.
    view = finder.findRequiredView(source, R.id.grid_of_images, "field 'gridview' and method 'OnItemClick'");
    target.gridview = finder.castView(view, R.id.grid_of_images, "field 'gridview'");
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
    target.gridview = null;
  }
}
