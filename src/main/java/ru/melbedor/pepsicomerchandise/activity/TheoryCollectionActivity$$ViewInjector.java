/*
 * Binds the grid of images to the gridview field and routes its item clicks to the activity's
 * OnItemClick; reset only clears the field.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.R;

public class TheoryCollectionActivity$$ViewInjector<T extends TheoryCollectionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The grid is required in the layout; the text names the field and the method that both rely
    // on it.
    view = finder.findRequiredView(source, R.id.grid_of_images, "field 'gridview' and method 'OnItemClick'");
    target.gridview = finder.castView(view, R.id.grid_of_images, "field 'gridview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.OnItemClick(p0, p1, p2, p3);
        }
      });
  }

  @Override public void reset(T target) {
    target.gridview = null;
  }
}
