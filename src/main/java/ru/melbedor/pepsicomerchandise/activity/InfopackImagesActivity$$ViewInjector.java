/*
 * Binds InfopackImagesActivity's grid view to its gridview field and forwards every item click on
 * that grid to its OnItemClick method. reset only drops the field reference.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.R;

public class InfopackImagesActivity$$ViewInjector<T extends InfopackImagesActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id; the description names both the
    // field and the method that depend on it.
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
          // Arguments pass through unchanged, so the handler receives the adapter position of the
          // tapped cell.
          target.OnItemClick(p0, p1, p2, p3);
          
        }
      });
  }

  @Override public void reset(T target) {
    target.gridview = null;
  }
}
