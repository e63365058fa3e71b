/*
 * Binds AssortmentActivity's image view and five text views from a layout source, and routes taps
 * on the image to onImageClick. inject looks up each required view by id and casts it into the
 * matching field of the target. reset clears the same six fields so the activity stops holding the
 * views.
 */
package ru.melbedor.pepsicomerchandise.activity.assortiment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.melbedor.pepsicomerchandise.R;

public class AssortmentActivity$$ViewInjector<T extends ru.melbedor.pepsicomerchandise.activity.assortiment.AssortmentActivity> implements ButterKnife.Injector<T> {
  
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
      // findRequiredView throws when the id is missing; the description string names the field and
      // the method for that error message.
      view = finder.findRequiredView(source, R.id.assortment_image, "field 'imageView' and method 'onImageClick'");
    target.imageView = finder.castView(view, R.id.assortment_image, "field 'imageView'");
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
    // quick double tap calls onImageClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onImageClick(p0);
      }
    });
    // The same view local is reused for each lookup; a view of the wrong type under an id makes
    // castView throw, naming the field.
    view = finder.findRequiredView(source, R.id.assortment_info_id, "field 'idTextView'");
    target.idTextView = finder.castView(view, R.id.assortment_info_id, "field 'idTextView'");
    view = finder.findRequiredView(source, R.id.assortment_info_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.assortment_info_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.assortment_info_manufacturer, "field 'manufacturerTextView'");
    target.manufacturerTextView = finder.castView(view, R.id.assortment_info_manufacturer, "field 'manufacturerTextView'");
    view = finder.findRequiredView(source, R.id.assortment_info_pack, "field 'packTextView'");
    target.packTextView = finder.castView(view, R.id.assortment_info_pack, "field 'packTextView'");
    view = finder.findRequiredView(source, R.id.assortment_info_size, "field 'sizeTextView'");
    target.sizeTextView = finder.castView(view, R.id.assortment_info_size, "field 'sizeTextView'");
  }
  
  @Override
  public void reset(T target) {
    // Clears every field that inject set, including the clickable image, so no view outlives the
    // layout it came from.
    target.imageView = null;
    target.idTextView = null;
    target.titleTextView = null;
    target.manufacturerTextView = null;
    target.packTextView = null;
    target.sizeTextView = null;
  }
}
