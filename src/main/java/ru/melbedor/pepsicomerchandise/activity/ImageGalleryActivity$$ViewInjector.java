/*
 * Binds the image gallery pager of an ImageGalleryActivity to its viewPager field and clears it
 * again in reset. findRequiredView throws if the layout has no view with that id.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.R;

/** A class calling methods to bind views for ImageGalleryActivity. */
public class ImageGalleryActivity$$ViewInjector<T extends ImageGalleryActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_gallery_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.image_gallery_pager, "field 'viewPager'");
  }

  @Override public void reset(T target) {
    target.viewPager = null;
  }
}
