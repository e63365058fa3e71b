/*
 * Binds the combo offer fragment's grid after its layout is inflated. inject finds the view with
 * id grid_of_images, stores it in gridView and forwards each item click to the target's
 * OnItemClick. reset clears gridView so the target no longer refers to the old view.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.R;

public class ComboOfferSaleChannelFragment$$ViewInjector<T extends ru.melbedor.pepsicomerchandise.fragment.ComboOfferSaleChannelFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source; the message names the field and the
    // method that depend on this view.
    view = finder.findRequiredView(source, R.id.grid_of_images, "field 'gridView' and method 'OnItemClick'");
    target.gridView = finder.castView(view, R.id.grid_of_images, "field 'gridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3
        ) {
          target.OnItemClick(p0, p1, p2, p3);
        }
      });
  }

  @Override public void reset(T target) {
    target.gridView = null;
  }
}
