/*
 * Runs the database setup and update screen. The user picks a full or incremental download on a
 * tab and confirms it in a dialog; the work goes to UpdateService, and this activity only mirrors
 * its progress. Two enums persisted in default shared preferences drive the display:
 * UpdateProgress decides which controls are enabled and which toolbar buttons show, and State
 * picks how many of the five step labels are green with checkmarks. The service reports back
 * through broadcasts, which BroadcastListener turns into progress changes, toasts or an error
 * dialog. Any preference change while the screen is resumed repaints the step list through
 * updateProgress.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;
import ru.melbedor.pepsicomerchandise.fragment.UpdateDbTabsFragment;
import ru.melbedor.pepsicomerchandise.services.CommentService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;
import ru.melbedor.pepsicomerchandise.services.RestConfigurationService;
import ru.melbedor.pepsicomerchandise.services.UpdateService;

public class UpdateDbActivity extends ActionBarActivity {

    /**
     * Tag under which the tab fragment is added, so a recreated activity finds the existing
     * fragment instead of adding a second one.
     */
    private static final String TAB_FRAGMENT_TAG = "TAB_FRAGMENT_TAG";
    /**
     * These are preference keys, not Bundle keys. Progress and step state live in default shared
     * preferences, so they outlast the activity and its process, and getUpdateProgress and
     * getCurrentState read them back.
     */
    private static final String CURRENT_PROGRESS = "PROGRESS";
    private static final String CURRENT_STATE = "STATE";

    /**
     * Views bound by ButterKnife.inject in onCreate. The five TextView and ImageView pairs below
     * are the update steps in display order, each label followed by its checkmark.
     */
    @InjectView(R.id.full_update_required)
    TextView fullUpdateRequired;
    @InjectView(R.id.first_update_step)
    TextView getServiceData;
    @InjectView(R.id.first_checkmark)
    ImageView getServiceDataCheckmark;
    @InjectView(R.id.second_update_step)
    TextView downloadArchive;
    @InjectView(R.id.second_checkmark)
    ImageView downloadCheckmark;
    @InjectView(R.id.third_update_step)
    TextView unzipArchive;
    @InjectView(R.id.third_checkmark)
    ImageView unzipCheckmark;
    @InjectView(R.id.fourth_update_step)
    TextView applyData;
    @InjectView(R.id.fourth_checkmark)
    ImageView applyDataCheckmark;
    @InjectView(R.id.fifth_update_step)
    TextView checkResult;
    @InjectView(R.id.fifth_checkmark)
    ImageView checkResultCheckmark;
    @InjectView(R.id.progress_bar)
    ProgressBar progressBar;
    @InjectView(R.id.db_setup_button)
    Button dbSetupButton;
    @InjectView(R.id.update_info_block)
    View updateInfoBlock;
    @InjectView(R.id.update_info_date)
    TextView updateInfoDate;
    @InjectView(R.id.application_version)
    TextView applicationVersionTextView;

    /**
     * Injected services. onCreate calls PepsicoApplication.injectActivity before its first read of
     * dataBaseService in updateUpdateDateBlock.
     */
    @Inject
    UpdateService updateService;
    @Inject
    DataBaseService dataBaseService;
    @Inject
    RestConfigurationService restConfigurationService;
    @Inject
    CommentService commentService;

    /**
     * One receiver handles all four service actions; it is registered in onCreate and unregistered
     * in onDestroy.
     */
    private BroadcastReceiver broadcastListener;
    private SharedPreferences preferences;
    /**
     * Repaints the step list on every preference change, whatever the key. It is attached only
     * between onResume and onPause, so writes made in onStart or onRestoreInstanceState do not
     * reach it, and those methods repaint by hand.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener listener;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The services must be injected before updateUpdateDateBlock reads dataBaseService a few
        // lines down.
        PepsicoApplication.injectActivity(this);
        setContentView(R.layout.update_db_activity);
        // Binding only works after setContentView has inflated the layout; every view field stays
        // null until this call.
        ButterKnife.inject(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                updateProgress();
            }
        };

        updateUpdateDateBlock();
        updateApplicationInfoBlock();

        // The toolbar fragment is added only when none with its tag exists, which keeps a
        // recreated activity from stacking a second one.
        if (getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG) == null) {
            getFragmentManager().beginTransaction()
                    .add(ToolbarFragment.withBackButton(), ToolbarFragment.FRAGMENT_TAG)
                    .commit();
        }

        // SETUP_DB is only the starting tab for a newly created fragment; a fragment found by tag
        // keeps its own active tab.
        final UpdateDbTabsFragment.Tab updateDbTab = UpdateDbTabsFragment.Tab.SETUP_DB;
        UpdateDbTabsFragment updateDbTabsFragment = (UpdateDbTabsFragment) getFragmentManager().findFragmentByTag(TAB_FRAGMENT_TAG);

        if (updateDbTabsFragment == null) {
            updateDbTabsFragment = UpdateDbTabsFragment.createFragment(updateDbTab);

            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.update_tabs, updateDbTabsFragment, TAB_FRAGMENT_TAG)
                    .commit();
        }

        // The listener is set on every onCreate, even for a fragment found by tag, so that it
        // points at this activity instance rather than at a destroyed one.
        updateDbTabsFragment.setOnTabClickListener(new UpdateDbTabsFragment.OnTabClickListener() {
            @Override
            public void onTabClick(UpdateDbTabsFragment.Tab tab) {
                updateBody(tab);
            }
        });

        // Registered here and unregistered in onDestroy, so an update that ends while the screen
        // is paused or in the background is still taken in.
        broadcastListener = new BroadcastListener();
        // Four separate filters register the same receiver, one for each action that
        // BroadcastListener handles.
        final IntentFilter filterSetupPerformed = new IntentFilter(UpdateService.ACTION_SETUP_DB_PERFORMED);
        final IntentFilter noNewUpdates = new IntentFilter(UpdateService.NO_NEW_UPDATES);
        final IntentFilter progressBarPercent = new IntentFilter(UpdateService.PROGRESS_BAR_PERCENT);
        final IntentFilter networkError = new IntentFilter(UpdateService.NETWORK_ERROR);
        registerReceiver(broadcastListener, filterSetupPerformed);
        registerReceiver(broadcastListener, noNewUpdates);
        registerReceiver(broadcastListener, progressBarPercent);
        registerReceiver(broadcastListener, networkError);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A finished run is reset to NOT_STARTED, but a saved SUCCESS_CONFIRMATION state sets it
        // back to FINISHED. For example, FINISHED with APPLY_DATA ends as NOT_STARTED, while
        // FINISHED with SUCCESS_CONFIRMATION stays FINISHED. The second check applies to any
        // progress value, so even IN_PROGRESS with SUCCESS_CONFIRMATION becomes FINISHED.
        // Comparing names gives the same result as comparing the constants.
        if (getUpdateProgress().name().equals(UpdateProgress.FINISHED.name())) {
            setUpdateProgress(UpdateProgress.NOT_STARTED);
        }
        if (getCurrentState().name().equals(State.SUCCESS_CONFIRMATION.name())) {
            setUpdateProgress(UpdateProgress.FINISHED);
        }
        // The preference listener is not registered until onResume, so both displays are refreshed
        // here explicitly.
        updateProgress();
        updateUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Progress is also stored in the Bundle under updateProgress, besides the copy in
        // preferences.
        outState.putString("updateProgress", getUpdateProgress().name());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Writes the saved value back into preferences and repaints. This runs after onStart, so
        // it overrides any reset done there. onSaveInstanceState always writes the key, so valueOf
        // receives a constant name.
        setUpdateProgress(UpdateProgress.valueOf(savedInstanceState.getString("updateProgress")));
        updateUi();
        updateProgress();
    }

    @Override
    protected void onPause() {
        super.onPause();
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void updateUpdateDateBlock() {

        // The date block shows only when a database exists. The stored update date is taken as
        // epoch milliseconds and formatted as day.month.year, hour:minute in the device's default
        // time zone.
        if (dataBaseService.databaseExist()) {
            updateInfoBlock.setVisibility(View.VISIBLE);
            Date updateDate = new Date(dataBaseService.getDatabaseUpdateDate());
            SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy, HH:mm");
            updateInfoDate.setText(formatter.format(updateDate));
        } else {
            updateInfoBlock.setVisibility(View.GONE);
        }
    }

    private void updateApplicationInfoBlock() {
        String currentVersion;
        try {
            // The version name comes from the package manager; if the package is not found, the
            // label is left empty instead of failing.
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersion = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            currentVersion = "";
        }
        applicationVersionTextView.setText(currentVersion);
    }

    /**
     * Called from the tab click listener; it adapts the button and the first step label to the
     * chosen tab.
     */
    private void updateBody(UpdateDbTabsFragment.Tab updateDbTab) {

        switch (updateDbTab) {
            case SETUP_DB:
                // Full setup is always allowed, so the button is enabled and the full-update
                // notice is hidden.
                dbSetupButton.setEnabled(true);
                fullUpdateRequired.setVisibility(View.GONE);
                getServiceData.setText(R.string.get_full_service_data);
                // After a finished run, switching tabs resets the steps to DEFAULT; while the
                // preference listener is attached, that write repaints them grey.
                if (getUpdateProgress().name().equals(UpdateProgress.FINISHED.name())) {
                    setUpdateState(State.DEFAULT);
                }
                break;
            case UPDATE_DB:
                // Without a database, the incremental tab disables the button and shows the
                // full-update notice. With one, the button keeps whatever state updateUi last gave
                // it.
                if (!dataBaseService.databaseExist()) {
                    dbSetupButton.setEnabled(false);
                    fullUpdateRequired.setVisibility(View.VISIBLE);
                }
                getServiceData.setText(R.string.get_inc_service_data);
                if (getUpdateProgress().name().equals(UpdateProgress.FINISHED.name())) {
                    setUpdateState(State.DEFAULT);
                }
                break;
            // Any tab value other than the two handled ones throws.
            default:
                throw new RuntimeException("unknown tab = `" + updateDbTab + "`");
        }
    }

    /**
     * Paints the five steps from the saved State: finished steps turn green with a checkmark, and
     * the next step turns black. Only DEFAULT clears labels, checkmarks and the bar; every other
     * case only sets the steps up to its own. For example, UNZIP turns the first three labels
     * green, shows their checkmarks, makes applyData black and puts the bar at 100.
     */
    private void updateProgress() {
        if (getCurrentState() != null) {

            switch (getCurrentState()) {

                case DEFAULT:
                    getServiceData.setTextColor(getResources().getColor(R.color.pepsico_grey));
                    downloadArchive.setTextColor(getResources().getColor(R.color.pepsico_grey));
                    unzipArchive.setTextColor(getResources().getColor(R.color.pepsico_grey));
                    applyData.setTextColor(getResources().getColor(R.color.pepsico_grey));
                    checkResult.setTextColor(getResources().getColor(R.color.pepsico_grey));
                    getServiceDataCheckmark.setVisibility(View.GONE);
                    downloadCheckmark.setVisibility(View.GONE);
                    unzipCheckmark.setVisibility(View.GONE);
                    applyDataCheckmark.setVisibility(View.GONE);
                    checkResultCheckmark.setVisibility(View.GONE);
                    progressBar.setProgress(0);
                    break;
                // GET_SERVICE_INFO leaves the progress bar alone, so during the download the bar
                // moves only through PROGRESS_BAR_PERCENT broadcasts.
                case GET_SERVICE_INFO:
                    getServiceData.setTextColor(getResources().getColor(R.color.pepsico_green));
                    getServiceDataCheckmark.setVisibility(View.VISIBLE);
                    downloadArchive.setTextColor(getResources().getColor(R.color.pepsico_black));
                    break;
                // From DOWNLOAD_SUCCESS onward, the bar is set to 100.
                case DOWNLOAD_SUCCESS:
                    progressBar.setProgress(100);
                    getServiceData.setTextColor(getResources().getColor(R.color.pepsico_green));
                    downloadArchive.setTextColor(getResources().getColor(R.color.pepsico_green));
                    getServiceDataCheckmark.setVisibility(View.VISIBLE);
                    downloadCheckmark.setVisibility(View.VISIBLE);
                    unzipArchive.setTextColor(getResources().getColor(R.color.pepsico_black));
                    break;
                case UNZIP:
                    progressBar.setProgress(100);
                    getServiceData.setTextColor(getResources().getColor(R.color.pepsico_green));
                    downloadArchive.setTextColor(getResources().getColor(R.color.pepsico_green));
                    unzipArchive.setTextColor(getResources().getColor(R.color.pepsico_green));
                    getServiceDataCheckmark.setVisibility(View.VISIBLE);
                    downloadCheckmark.setVisibility(View.VISIBLE);
                    unzipCheckmark.setVisibility(View.VISIBLE);
                    applyData.setTextColor(getResources().getColor(R.color.pepsico_black));
                    break;
                case APPLY_DATA:
                    progressBar.setProgress(100);
                    getServiceData.setTextColor(getResources().getColor(R.color.pepsico_green));
                    downloadArchive.setTextColor(getResources().getColor(R.color.pepsico_green));
                    unzipArchive.setTextColor(getResources().getColor(R.color.pepsico_green));
                    applyData.setTextColor(getResources().getColor(R.color.pepsico_green));
                    getServiceDataCheckmark.setVisibility(View.VISIBLE);
                    downloadCheckmark.setVisibility(View.VISIBLE);
                    unzipCheckmark.setVisibility(View.VISIBLE);
                    applyDataCheckmark.setVisibility(View.VISIBLE);
                    checkResult.setTextColor(getResources().getColor(R.color.pepsico_black));
                    break;
                case SUCCESS_CONFIRMATION:
                    progressBar.setProgress(100);
                    getServiceData.setTextColor(getResources().getColor(R.color.pepsico_green));
                    downloadArchive.setTextColor(getResources().getColor(R.color.pepsico_green));
                    unzipArchive.setTextColor(getResources().getColor(R.color.pepsico_green));
                    applyData.setTextColor(getResources().getColor(R.color.pepsico_green));
                    checkResult.setTextColor(getResources().getColor(R.color.pepsico_green));
                    getServiceDataCheckmark.setVisibility(View.VISIBLE);
                    downloadCheckmark.setVisibility(View.VISIBLE);
                    unzipCheckmark.setVisibility(View.VISIBLE);
                    applyDataCheckmark.setVisibility(View.VISIBLE);
                    checkResultCheckmark.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }

    /**
     * Sets controls from UpdateProgress. While IN_PROGRESS, the setup button and the inactive tab
     * are disabled so a second run or a tab switch cannot start; NOT_STARTED and FINISHED enable
     * both.
     */
    private void updateUi() {
        // Relies on the tab fragment and, below, the toolbar fragment being found by their tags;
        // onCreate adds both.
        UpdateDbTabsFragment updateDbTabsFragment = (UpdateDbTabsFragment) getFragmentManager().findFragmentByTag(TAB_FRAGMENT_TAG);

        switch (getUpdateProgress()) {

            case IN_PROGRESS:
                dbSetupButton.setEnabled(false);
                updateDbTabsFragment.enableInactiveTab(false);
                break;
            case NOT_STARTED:
            case FINISHED:
                dbSetupButton.setEnabled(true);
                updateDbTabsFragment.enableInactiveTab(true);
                break;
        }

        ToolbarFragment toolbarFragment = (ToolbarFragment) getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG);
        toolbarFragment.hideUpdateButton();
        toolbarFragment.updateDbUpdateDate();
        // Toolbar navigation needs an existing database and no running update. NOT_STARTED shows
        // menu and back, FINISHED shows only menu, and IN_PROGRESS or a missing database hides
        // both. For example, a first-ever setup keeps both hidden until the database exists and
        // the run ends.
        if (dataBaseService.databaseExist() && (!UpdateProgress.IN_PROGRESS.equals(getUpdateProgress()))) {
            if (UpdateProgress.FINISHED.equals(getUpdateProgress())) {
                toolbarFragment.showMenuButton();
            } else {
                toolbarFragment.showMenuButton();
                toolbarFragment.showBackButton();
            }
        } else {
            toolbarFragment.hideBackAndMenuButtons();
        }
    }

    /**
     * Click handler for the setup button. The active tab decides between a full and an incremental
     * update, each behind a confirmation dialog whose negative button only dismisses it.
     */
    @OnClick(R.id.db_setup_button)
    public void runDbSetup(final View view) {
        final UpdateDbTabsFragment updateDbTabsFragment = (UpdateDbTabsFragment) getFragmentManager().findFragmentByTag(TAB_FRAGMENT_TAG);

        switch (updateDbTabsFragment.getActiveTab()) {
            case SETUP_DB:

                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.downnload_db))
                        .setMessage(getResources().getString(R.string.download_db_text))
                        .setPositiveButton(getResources().getString(R.string.positive_button), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                // Progress and state are saved and the UI refreshed before the
                                // work starts, so the button is already disabled when the service
                                // begins.
                                setUpdateProgress(UpdateProgress.IN_PROGRESS);
                                setUpdateState(State.DEFAULT);
                                updateUi();
                                // Before a full setup, comments are sent only when a database
                                // already exists; the incremental branch below sends them
                                // unconditionally. In both branches, comments go out before
                                // doUpdate is called.
                                if (dataBaseService.databaseExist()) {
                                    commentService.sendComments();
                                }
                                updateService.doUpdate(UpdateType.FULL);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.negative_button), null)
                        .show();

                break;
            case UPDATE_DB:
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.update_db))
                        .setMessage(getResources().getString(R.string.update_db_text))
                        .setPositiveButton(getResources().getString(R.string.positive_button), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                setUpdateProgress(UpdateProgress.IN_PROGRESS);
                                setUpdateState(State.DEFAULT);
                                updateUi();
                                commentService.sendComments();
                                updateService.doUpdate(UpdateType.INCREMENTAL);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.negative_button), null)
                        .show();
                break;
        }

    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * getUpdateProgress sees the new value immediately. While the screen is resumed, the write
     * also fires the listener and repaints the steps.
     */
    private void setUpdateProgress(final UpdateProgress updateProgress) {
        preferences.edit().putString(CURRENT_PROGRESS, updateProgress.name()).apply();
    }

    /**
     * Defaults to NOT_STARTED when nothing is saved; a stored string that names no constant makes
     * valueOf throw IllegalArgumentException.
     */
    private UpdateProgress getUpdateProgress() {
        return UpdateProgress.valueOf(preferences.getString(CURRENT_PROGRESS, UpdateProgress.NOT_STARTED.name()));
    }

    /**
     * Stores the step state under CURRENT_STATE with the same apply() behaviour as
     * setUpdateProgress; updateProgress reads it back through getCurrentState.
     */
    public void setUpdateState(final State state) {
        preferences.edit().putString(CURRENT_STATE, state.name()).apply();
    }

    /**
     * Defaults to DEFAULT, which updateProgress renders as all steps grey with the bar at 0.
     */
    public State getCurrentState() {
        return State.valueOf(preferences.getString(CURRENT_STATE, State.DEFAULT.name()));
    }

    private enum UpdateProgress {
        NOT_STARTED, IN_PROGRESS, FINISHED;
    }

    /**
     * The first five constants follow the five step rows in display order; DEFAULT means no step
     * is done.
     */
    public enum State {
        GET_SERVICE_INFO, DOWNLOAD_SUCCESS, UNZIP, APPLY_DATA, SUCCESS_CONFIRMATION, DEFAULT;
    }

    /**
     * Passed to UpdateService.doUpdate: FULL from the setup tab, INCREMENTAL from the update tab.
     */
    public enum UpdateType {
        FULL,
        INCREMENTAL,
    }

    private class BroadcastListener extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {

            // The cases are the actions of the IntentFilters registered in onCreate.
            // getAction() is switched on directly, so a null action would throw.
            switch (intent.getAction()) {

                case UpdateService.ACTION_SETUP_DB_PERFORMED:
                    // A completed run marks progress FINISHED, refreshes the shown database date
                    // and re-enables the controls through updateUi.
                    setUpdateProgress(UpdateProgress.FINISHED);
                    updateUpdateDateBlock();
                    Toast.makeText(UpdateDbActivity.this, R.string.update_finished, Toast.LENGTH_SHORT).show();
                    updateUi();
                    break;

                case UpdateService.NO_NEW_UPDATES:
                    // When there is no new data, the run ends as NOT_STARTED, so the toolbar's
                    // back and menu buttons reappear if a database exists.
                    setUpdateProgress(UpdateProgress.NOT_STARTED);
                    Toast.makeText(UpdateDbActivity.this, R.string.no_new_updates, Toast.LENGTH_LONG).show();
                    updateUi();
                    break;

                case UpdateService.PROGRESS_BAR_PERCENT:
                    // The percentage extra goes straight into the bar. getExtras must not be null
                    // here, and a missing key reads as 0. updateUi runs on every progress
                    // broadcast.
                    int downloadProgress = intent.getExtras().getInt("percentage");
                    progressBar.setProgress(downloadProgress);
                    updateUi();
                    break;
                case UpdateService.NETWORK_ERROR:
                    // The run stays IN_PROGRESS while the error dialog waits for the user's
                    // choice.
                    showErrorAlert(intent.getExtras().getString("error"));
                    break;
            }
        }

    }

    /**
     * Maps the error extra to a message: NETWORK and HTTP get their own texts, and anything else,
     * including null, gets the unexpected-error text.
     */
    private void showErrorAlert(final String error) {
        final UpdateDbTabsFragment updateDbTabsFragment = (UpdateDbTabsFragment) getFragmentManager().findFragmentByTag(TAB_FRAGMENT_TAG);
        final String errorText;

        if ("NETWORK".equals(error)) {
            errorText = getResources().getString(R.string.network_error);
        } else if ("HTTP".equals(error)) {
            errorText = getResources().getString(R.string.server_error);
        } else {
            errorText = getResources().getString(R.string.unexpected_error);
        }

        new AlertDialog.Builder(UpdateDbActivity.this)
                .setTitle(getResources().getString(R.string.error))
                .setMessage(errorText)
                .setPositiveButton(getResources().getString(R.string.repeat_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Retry repeats the update type of the tab active now, with the same
                        // comment-sending rule as runDbSetup. It leaves progress and state
                        // untouched, so the controls stay locked.
                        if (updateDbTabsFragment.getActiveTab().equals(UpdateDbTabsFragment.Tab.SETUP_DB)) {
                            if (dataBaseService.databaseExist()) {
                                commentService.sendComments();
                            }
                            updateService.doUpdate(UpdateType.FULL);

                        } else {
                            commentService.sendComments();
                            updateService.doUpdate(UpdateType.INCREMENTAL);

                        }
                    }
                })
                .setNegativeButton(getResources().getString(R.string.negative_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Cancelling ends the run: the steps reset to DEFAULT, progress to
                        // NOT_STARTED, and updateUi re-enables the controls.
                        setUpdateState(State.DEFAULT);
                        setUpdateProgress(UpdateProgress.NOT_STARTED);
                        updateUi();
                    }
                })
                .show();
    }
}
