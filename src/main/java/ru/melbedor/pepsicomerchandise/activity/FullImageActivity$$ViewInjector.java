/*
 * Binds the full image view of a FullImageActivity to its imageView field and clears that field
 * again in reset. findRequiredView throws if the layout has no view with that id.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.R;

/** A class calling methods to bind views for FullImageActivity. */
public class FullImageActivity$$ViewInjector<T extends FullImageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.full_image_view, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.full_image_view, "field 'imageView'");
  }

  @Override public void reset(T target) {
    target.imageView = null;
  }
}
