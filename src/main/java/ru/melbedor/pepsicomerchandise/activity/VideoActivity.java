/*
 * Plays the video at the address the configuration service returns, with the platform's playback
 * controls and a toolbar that has a back button. onCreate runs the steps in a fixed order:
 * injection, layout inflation, view binding, toolbar, then playback.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import javax.inject.Inject;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;
import ru.melbedor.pepsicomerchandise.services.RestConfigurationService;

/**
 * Plays the promo video from the server's video address, with the standard playback controls.
 */
public class VideoActivity extends ActionBarActivity {

    @InjectView(R.id.video_view)
    VideoView videoView;

    @Inject
    RestConfigurationService restConfigurationService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PepsicoApplication.injectActivity(this);
        setContentView(R.layout.video_activity);
        // The layout has to be set first, or the lookup of video_view has nothing to search.
        ButterKnife.inject(this);
        // After a recreation the fragment manager restores the toolbar by its tag, so it is added
        // only when absent, avoiding a second toolbar.
        if (getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG) == null) {
            getFragmentManager().beginTransaction().add(ToolbarFragment.withBackButton(), ToolbarFragment.FRAGMENT_TAG).commit();
        }

        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(restConfigurationService.getVideoUrl()));
        videoView.start();
    }
}
