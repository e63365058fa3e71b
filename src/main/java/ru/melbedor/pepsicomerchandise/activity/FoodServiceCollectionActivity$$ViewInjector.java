/*
 * Binds the sales channel list view of a FoodServiceCollectionActivity to its listView field and
 * sends that list's item clicks to the activity's OnItemClick method. reset clears the field
 * again.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.R;

/** A class calling methods to bind views for FoodServiceCollectionActivity. */
public class FoodServiceCollectionActivity$$ViewInjector<T extends FoodServiceCollectionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Butter Knife's findRequiredView throws if the layout has no view with this id, so the
    // activity's layout must contain the list.
    view = finder.findRequiredView(source, R.id.sales_channel_list, "field 'listView' and method 'OnItemClick'");
    target.listView = (ListView) finder.castView(view, R.id.sales_channel_list, "field 'listView'");
    ((AdapterView<?>)view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // All four listener arguments are passed on unchanged, so the activity gets the adapter
          // view, row view, position and row id.
          target.OnItemClick(p0, p1, p2, p3);
        }
      });
  }

  /**
   * Only the field is cleared; the click listener set on the view in inject is left in place.
   */
  @Override public void reset(T target) {
    target.listView = null;
  }
}
