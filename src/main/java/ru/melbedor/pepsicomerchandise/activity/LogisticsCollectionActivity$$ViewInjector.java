/*
 * Attaches LogisticsCollectionActivity's grid view to its gridview field and sends every item
 * click on it to OnItemClick. reset nulls the field but leaves the listener on the view.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.R;

public class LogisticsCollectionActivity$$ViewInjector<T extends LogisticsCollectionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws through the finder if R.id.grid_of_images is absent from the layout; the description
    // names the field and method that need it.
    view = finder.findRequiredView(source, R.id.grid_of_images, "field 'gridview' and method 'OnItemClick'");
    target.gridview = (GridView) finder.castView(view, R.id.grid_of_images, "field 'gridview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // The listener's four arguments are forwarded unchanged to the activity's handler.
          target.OnItemClick(p0, p1, p2, p3);
          
        }
      });
  }

  @Override public void reset(T target) {
    target.gridview = null;
  }
}
