/*
 * Binds the image grid of an InfopackActivity to its gridview field and sends the grid's item
 * clicks to the activity's OnItemClick method. reset clears the field. findRequiredView throws if
 * the layout has no view with that id.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.R;

/** A class calling methods to bind views for InfopackActivity. */
public class InfopackActivity$$ViewInjector<T extends InfopackActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_of_images, "field 'gridview' and method 'OnItemClick'");
    target.gridview = (GridView) finder.castView(view, R.id.grid_of_images, "field 'gridview'");
    ((AdapterView<?>)view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // The adapter view, cell view, position and id are passed on unchanged.
          target.OnItemClick(p0, p1, p2, p3);
        }
      });
  }

  @Override public void reset(T target) {
    target.gridview = null;
  }
}
