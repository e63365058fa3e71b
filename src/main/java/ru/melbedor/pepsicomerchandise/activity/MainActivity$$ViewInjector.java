/*
 * Attaches debounced click listeners to four views of MainActivity, each calling the matching
 * navigation method. Each view id must exist in the layout.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.melbedor.pepsicomerchandise.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks this id, findRequiredView fails and names the method that needed it.
    view = finder.findRequiredView(source, R.id.show_presenter_activity, "method 'showPresenterActivity'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap starts only one activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showPresenterActivity(p0);
          
        }
      });
    // The same local view variable is reused for each button after its listener is set.
    view = finder.findRequiredView(source, R.id.show_infopack_activity, "method 'showInfopackActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showInfopackActivity(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.show_selling_story_activity, "method 'showSellingStoryActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showSellingStoryActivity(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.show_video_activity, "method 'showVideoActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showVideoActivity(p0);
          
        }
      });
  }

  /**
   * Left empty because no fields are bound here, only click listeners.
   */
  @Override public void reset(T target) {
  }
}
