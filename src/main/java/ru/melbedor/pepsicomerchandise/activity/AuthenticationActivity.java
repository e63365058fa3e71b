/*
 * Start-up screen that shows a background image and decides where to go next. onCreate injects the
 * services, binds views and reads update progress and download ids from the default shared
 * preferences. For a logged-in user it first rolls back an interrupted update through
 * restorePreviousDb and a toast. It then opens MainActivity when a database exists, sending
 * pending comments, or UpdateDbActivity when none does, after a delay that is long only on the
 * first launch in the process.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import ru.melbedor.Utils;
import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.services.AuthenticationService;
import ru.melbedor.pepsicomerchandise.services.CommentService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class AuthenticationActivity extends ActionBarActivity {

    /**
     * Preference key that a rollback resets to "DEFAULT"; nothing in this class reads it.
     */
    private static final String CURRENT_STATE = "STATE";

    private static final String CURRENT_PROGRESS = "PROGRESS";

    /**
     * Preference key holding DownloadManager ids as decimal strings; restorePreviousDb parses each
     * one with Long.parseLong.
     */
    private static final String DOWNLOAD_IDS = "DOWNNLOAD_IDS";

    private enum NavigationState {
        LOGIN_REQUIRE, OPEN_MAIN_PAGE, OPEN_FULL_UPDATE
    }

    /**
     * Static, so it lasts for the whole process: the first onCreate waits 3000 ms before
     * navigating, and every later one waits 1 ms.
     */
    private static boolean showSplashScreen = true;

    @Inject
    DataBaseService dataBaseService;

    @Inject
    AuthenticationService authenticationService;

    @Inject
    CommentService commentService;

    @InjectView(R.id.splash_image_view)
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be injected here, before authenticationService and dataBaseService are used
        // below.
        PepsicoApplication.injectActivity(this);
        setContentView(R.layout.authentication_activity);
        // Must follow setContentView, because the splash image view is looked up in the inflated
        // layout.
        ButterKnife.inject(this);

        Picasso.with(this).load(R.drawable.authentication_background).into(imageView);

        NavigationState navigationState;

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A missing key reads as "NOT_STARTED", so a fresh install never triggers the rollback.
        String updateState = sharedPreferences.getString(CURRENT_PROGRESS, "NOT_STARTED");
        Set<String> ids = sharedPreferences.getStringSet(DOWNLOAD_IDS, new HashSet<String>());

        if (authenticationService.isLoggedIn()) {
            // an interrupted update leaves a half-written database behind
            if (updateState.equals("IN_PROGRESS")) {
                // Runs before databaseExist, so that check sees the restored backup rather than
                // the partial update.
                restorePreviousDb(sharedPreferences, ids);
                showRestoreAlert();
            }
            if (dataBaseService.databaseExist()) {
                navigationState = NavigationState.OPEN_MAIN_PAGE;
                // Pending comments are sent only on this path, when a database is already present.
                commentService.sendComments();
            } else {
                navigationState = NavigationState.OPEN_FULL_UPDATE;
            }
        } else {
            navigationState = NavigationState.LOGIN_REQUIRE;
        }

        // For example, a cold start gives 3000 ms; once the flag is cleared below, a recreated
        // activity navigates after 1 ms.
        int showMainActivityDelay = (showSplashScreen) ? 3000 : 1;
        switch (navigationState) {
            case LOGIN_REQUIRE:
                throw new RuntimeException("not implemented");
            case OPEN_MAIN_PAGE:
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(AuthenticationActivity.this, MainActivity.class);
                        startActivity(intent);
                        // finish takes the splash off the back stack, so Back from MainActivity
                        // does not return here.
                        finish();
                    }
                }, showMainActivityDelay);
                showSplashScreen = false;
                break;
            case OPEN_FULL_UPDATE:
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(AuthenticationActivity.this, UpdateDbActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, showMainActivityDelay);
                showSplashScreen = false;
                break;
            default:
                throw new RuntimeException("unknown navigationState = `" + navigationState + "`");
        }
    }

    /**
     * Rolls back an interrupted update: restores the backup database, removes each recorded
     * download from DownloadManager, hands the public Downloads path and the update file pattern
     * to Utils.deleteFilesInDirectory, then resets the three preference keys.
     */
    private void restorePreviousDb(SharedPreferences sharedPreferences, Set<String> ids) {
        dataBaseService.restoreBackupDb();
        DownloadManager downloadManager =
                (DownloadManager) getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        for (String id : ids) {
            downloadManager.remove(Long.parseLong(id));
        }

        Utils.deleteFilesInDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .getPath(), "pepsico-.+-update.*");

        // Resetting progress to "NOT_STARTED" stops the next launch from rolling back again; each
        // apply writes asynchronously.
        sharedPreferences.edit().putString(CURRENT_PROGRESS, "NOT_STARTED").apply();
        sharedPreferences.edit().putString(CURRENT_STATE, "DEFAULT").apply();
        sharedPreferences.edit().putStringSet(DOWNLOAD_IDS, new HashSet<String>()).apply();
    }

    private void showRestoreAlert() {
        Toast.makeText(this, R.string.update_error, Toast.LENGTH_LONG).show();
    }
}
