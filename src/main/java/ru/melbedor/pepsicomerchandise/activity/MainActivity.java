/*
 * Home screen that adds a toolbar with a menu button and opens one of four sections.
 * ButterKnife.inject attaches each button's click handler, and each handler starts the matching
 * activity with an explicit intent and no extras. Unlike the other activities here, it needs no
 * injected services.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;

public class MainActivity extends ActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        ButterKnife.inject(this);
        // The toolbar fragment is added only when none with its tag survived recreation, which
        // prevents duplicates.
        if (getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG) == null) {
            getFragmentManager().beginTransaction().add(ToolbarFragment.withMenuButton(), ToolbarFragment.FRAGMENT_TAG).commit();
        }
    }

    @OnClick(R.id.show_presenter_activity)
    public void showPresenterActivity(View v) {
        // The View argument is required by the click binding but is not read.
        Intent intent = new Intent(this, PresenterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.show_infopack_activity)
    public void showInfopackActivity(View v) {
        Intent intent = new Intent(this, InfopackActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.show_selling_story_activity)
    public void showSellingStoryActivity(View v) {
        Intent intent = new Intent(this, SellingStoryActivity.class);
        startActivity(intent);
    }

    /**
     * Like the other buttons, this keeps the home screen on the back stack because the activity is
     * not finished.
     */
    @OnClick(R.id.show_video_activity)
    public void showVideoActivity(View v) {
        Intent intent = new Intent(this, VideoActivity.class);
        startActivity(intent);
    }
}
