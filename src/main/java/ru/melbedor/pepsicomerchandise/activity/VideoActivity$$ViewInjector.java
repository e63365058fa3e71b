/*
 * Looks up video_view in the given source and stores it as videoView. reset clears the field
 * again.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.view.View;
import android.widget.VideoView;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.R;

/**
 * ButterKnife binder that attaches the video view to the activity.
 */
public class VideoActivity$$ViewInjector<T extends VideoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks video_view.
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
  }

  @Override public void reset(T target) {
    target.videoView = null;
  }
}
