/*
 * Binds the model_shop_image view into target.imageView and routes its clicks to
 * target.onImageClick through a DebouncingOnClickListener, which drops a second click arriving
 * right after the first. findRequiredView fails when the layout lacks that id.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.melbedor.pepsicomerchandise.R;

public class ModelShopSaleChannelFragment$$ViewInjector<T extends ModelShopSaleChannelFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.model_shop_image, "field 'imageView' and method 'onImageClick'");
    target.imageView = finder.castView(view, R.id.model_shop_image, "field 'imageView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onImageClick();
        }
      });
  }

  @Override public void reset(T target) {
    // Releases the view reference; the click listener stays set on the view itself.
    target.imageView = null;
  }
}
