package ru.melbedor.pepsicomerchandise.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.melbedor.pepsicomerchandise.R;

/**
 * Binds the gallery page image to imageView and routes its clicks to onImageClick.
 */
public class ImageFragment$$ViewInjector<T extends ImageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click handler. It throws if the layout lacks the
    // view.
    view = finder.findRequiredView(source, R.id.image_fragment_image, "field 'imageView' and method 'onImageClick'");
    target.imageView = finder.castView(view, R.id.image_fragment_image, "field 'imageView'");
    // Debounced, so one tap opens one full-image screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Calls the fragment's handler directly, so onImageClick must stay non-private.
          target.onImageClick();
        }
      });
  }

  @Override public void reset(T target) {
    // Clears the view reference.
    target.imageView = null;
  }
}
