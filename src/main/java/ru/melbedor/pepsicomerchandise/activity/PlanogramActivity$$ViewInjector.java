/*
 * Binds the planogram screen's title, description, image container, horizontal image list and both
 * scroll arrows to the activity's fields. It routes image clicks to onImageClick, and reset clears
 * all six fields.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.lucasr.twowayview.TwoWayView;

import ru.melbedor.pepsicomerchandise.R;

public class PlanogramActivity$$ViewInjector<T extends ru.melbedor.pepsicomerchandise.activity.PlanogramActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws when its id is missing, so every one of these views must exist in the
    // planogram layout.
    view = finder.findRequiredView(source, R.id.planogram_title, "field 'titleTextView'");
    target.titleTextView = (TextView) finder.castView(view, R.id.planogram_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.planogram_description, "field 'descriptionTextView'");
    target.descriptionTextView = (TextView) finder.castView(view, R.id.planogram_description, "field 'descriptionTextView'");
    view = finder.findRequiredView(source, R.id.planogram_info_images_container, "field 'imagesContainer'");
    // The container is stored as a plain View with no cast, so any view type is accepted for it.
    target.imagesContainer = view;
    view = finder.findRequiredView(source, R.id.planogram_info_images, "field 'twoWayView' and method 'onImageClick'");
    target.twoWayView = (TwoWayView) finder.castView(view, R.id.planogram_info_images, "field 'twoWayView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onImageClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.scroll_left, "field 'scrollLeftView'");
    target.scrollLeftView = (ImageView) finder.castView(view, R.id.scroll_left, "field 'scrollLeftView'");
    view = finder.findRequiredView(source, R.id.scroll_right, "field 'scrollRightView'");
    target.scrollRightView = (ImageView) finder.castView(view, R.id.scroll_right, "field 'scrollRightView'");
  }

  /**
   * Clears every bound reference so the activity's views are no longer held after unbinding.
   */
  @Override public void reset(T target) {
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.imagesContainer = null;
    target.twoWayView = null;
    target.scrollLeftView = null;
    target.scrollRightView = null;
  }
}
