/*
 * Downloads database dumps listed by the server and applies them to the local database and assets.
 * doUpdate asks the REST service for the list of updates. downloadUpdates backs up the database,
 * enqueues each file in DownloadManager, polls its progress and registers one receiver per
 * download. When the receivers have gathered every download of the batch in the shared downloads
 * map, CopyAndUnzip tasks unpack each file, and PerformDbSetup tasks queued after them apply it to
 * the database. Results go out as broadcasts, the current step is kept in the default
 * SharedPreferences, and the shared updateFailed flag lets any failing task stop the batch and
 * restore the backup.
 */
package ru.melbedor.pepsicomerchandise.services;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import ru.melbedor.Utils;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.activity.UpdateDbActivity;
import ru.melbedor.pepsicomerchandise.json.UpdateInfoPresenter;
import ru.melbedor.pepsicomerchandise.restapi.MerchandiseRestService;

@Singleton
public class UpdateService {

    /**
     * Broadcast action names the update screen can listen for; progress and errors travel as
     * intent extras.
     */
    public static final String ACTION_SETUP_DB_PERFORMED = "ru.melbedor.pepsicomerchandise.services.UpdateService.ACTION_SETUP_DB_PERFORMED";
    public static final String NO_NEW_UPDATES = "ru.melbedor.pepsicomerchandise.services.UpdateService." +
            "NO_NEW_UPDATES";

    public static final String NETWORK_ERROR = "ru.melbedor.pepsicomerchandise.services.UpdateService." +
            "NETWORK_ERROR";

    public static final String PROGRESS_BAR_PERCENT = "ru.melbedor.pepsicomerchandise.services.UpdateService." +
            "PROGRESS_BAR_PERCENT";

    /**
     * Preference key under which the name of the current UpdateDbActivity.State is stored.
     */
    private static final String CURRENT_STATE = "STATE";

    /**
     * Preference key for the set of enqueued download ids, stored as strings.
     */
    private static final String DOWNLOAD_IDS = "DOWNNLOAD_IDS";

    private final RestConfigurationService restConfigurationService;

    private final AuthenticationService authenticationService;

    private final Context context;

    private final AssetService assetService;

    private final DataBaseService dataBaseService;

    /**
     * Completed downloads of the current batch, keyed by download id. TreeMap iterates in
     * ascending id order, and lastEntry is the highest id.
     */
    private TreeMap<Long, MerchandiseRestService.UpdateInfo> downloads = new TreeMap<>();

    /**
     * Set when a download, an unpack or a database step of the current batch fails, so that the
     * batch's remaining tasks leave the database alone.
     */
    private volatile boolean updateFailed;

    @Inject
    public UpdateService(RestConfigurationService restConfigurationService, AuthenticationService authenticationService, Context context, AssetService assetService, DataBaseService dataBaseService) {
        this.restConfigurationService = restConfigurationService;
        this.authenticationService = authenticationService;
        this.context = context;
        this.assetService = assetService;
        this.dataBaseService = dataBaseService;
    }

    /**
     * A FULL update asks for the increments that follow the new full dump, so the full dump and its
     * increments go through a single download batch; its id is stored when its database is built.
     * Any other type asks for increments after the last applied dump.
     */
    public void doUpdate(final UpdateDbActivity.UpdateType type) {
        final MerchandiseRestService merchandiseRestService = restConfigurationService.getMerchandiseRestService();
        if (type.equals(UpdateDbActivity.UpdateType.FULL)) {
            merchandiseRestService.getFullUpdateInfo(authenticationService.getAuthToken(), new Callback<MerchandiseRestService.UpdateInfo>() {
                @Override
                public void success(final MerchandiseRestService.UpdateInfo updateInfo, Response response) {
                    merchandiseRestService.getIncrementalUpdateInfo(authenticationService.getAuthToken(), updateInfo.getId(), new Callback<List<MerchandiseRestService.UpdateInfo>>() {
                        @Override
                        public void success(List<MerchandiseRestService.UpdateInfo> updateInfos, Response response) {
                            // Putting the full dump at index 0 enqueues it first, so in the normal
                            // case it gets the lowest download id in the batch.
                            updateInfos.add(0, updateInfo);
                            downloadUpdates(updateInfos);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            sendNetworkErrors(error);
                        }
                    });
                }

                @Override
                public void failure(RetrofitError error) {
                    sendNetworkErrors(error);
                }
            });
        } else {
            // Increments are requested relative to the last dump id the database records.
            merchandiseRestService.getIncrementalUpdateInfo(authenticationService.getAuthToken(), dataBaseService.getLastDumpId(), new Callback<List<MerchandiseRestService.UpdateInfo>>() {
                @Override
                public void success(List<MerchandiseRestService.UpdateInfo> updateInfos, Response response) {
                    downloadUpdates(updateInfos);
                }

                @Override
                public void failure(RetrofitError error) {
                    sendNetworkErrors(error);
                }
            });
        }
    }

    private void downloadUpdates(List<MerchandiseRestService.UpdateInfo> updateInfos) {
        // An empty list means nothing to apply, so only NO_NEW_UPDATES is broadcast and no backup
        // is made.
        if (updateInfos.size() > 0) {
            setCurrentState(UpdateDbActivity.State.GET_SERVICE_INFO);

            // The backup is taken before anything is enqueued, so failUpdate can put the database
            // back whatever step fails.
            dataBaseService.backupDb();

            // When the batch has a full dump, only that dump's progress is polled, so the progress
            // bar follows one file instead of several timers broadcasting at once.
            boolean containsFull = false;
            for (MerchandiseRestService.UpdateInfo u : updateInfos) {
                if ("FULL".equals(u.getType())) {
                    containsFull = true;
                    break;
                }
            }

            for (MerchandiseRestService.UpdateInfo updateInfo : updateInfos) {

                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateInfo.url));

                request.setTitle(context.getResources().getString(R.string.download_update));
                request.setDescription(updateInfo.getPreview());
                // The file lands in the public Downloads directory at the update's own relative
                // path. CopyAndUnzip later reads the actual local path back from DownloadManager.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, updateInfo.getFilePath());

                // enqueue file
                long downloadId = downloadManager.enqueue(request);
                // Each id is added to the persisted set before its receiver is registered.
                saveDownloadIds(downloadId);
                // when a full dump is present, only its progress is reported
                if (containsFull) {
                    if ("FULL".equals(updateInfo.getType())) {
                        sendProgress(downloadId, downloadManager);
                    }
                } else {
                    sendProgress(downloadId, downloadManager);
                }

                // The batch size tells each receiver when the downloads map holds the whole batch.
                UploadBroadcastReceiver uploadBroadcastReceiver = new UploadBroadcastReceiver(updateInfo, downloadId, updateInfos.size());

                IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);

                // Every receiver sees every completion broadcast and filters by its own id, so a
                // batch of three registers three receivers.
                context.registerReceiver(uploadBroadcastReceiver, intentFilter);
            }
        } else {
            Intent intent = new Intent(NO_NEW_UPDATES);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Polls the download every 3 seconds, starting at once, and broadcasts the integer percentage.
     * The timer is cancelled when exactly 100 is reached, or when the download fails or is gone.
     */
    private void sendProgress(final long downloadId, final DownloadManager downloadManager) {
        final Timer myTimer = new Timer();
        myTimer.schedule(new TimerTask() {
            public void run() {
                DownloadManager.Query q = new DownloadManager.Query();
                q.setFilterById(downloadId);

                Cursor cursor = downloadManager.query(q);
                // An empty cursor (the download was removed) or a failed status stops polling
                // without broadcasting anything.
                if (!cursor.moveToFirst() || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                    cursor.close();
                    myTimer.cancel();
                    return;
                }
                int bytesDownloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int bytesTotal = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                cursor.close();

                // The multiplication is done in long so large files don't overflow int. For
                // example, 30,000,000 of 60,000,000 bytes gives 3,000,000,000 / 60,000,000 = 50,
                // while the int product would already exceed Integer.MAX_VALUE at about 21.5
                // million bytes.
                int percentage = (int) ((bytesDownloaded * 100l) / bytesTotal);
                if (percentage != -1) {
                    Intent intent = new Intent(PROGRESS_BAR_PERCENT);
                    intent.putExtra("percentage", percentage);
                    context.sendBroadcast(intent);
                }

                // Only an exact 100 stops the timer; integer division reaches 100 only when every
                // byte has arrived.
                if (percentage == 100) {
                    myTimer.cancel();
                    myTimer.purge();
                }
            }

        }, 0, 3000);
    }

    /**
     * Uses the same action and "error" extra as failUpdate, so the screen handles request failures
     * and failed updates the same way. The extra holds the RetrofitError.Kind name.
     */
    private void sendNetworkErrors(RetrofitError error) {
        Intent intent = new Intent(NETWORK_ERROR);
        intent.putExtra("error", error.getKind().name());
        context.sendBroadcast(intent);
    }

    /**
     * Runs on a CopyAndUnzip worker thread. An IOException fails the update.
     */
    private void unzipUpdate(MerchandiseRestService.UpdateInfo updateInfo) {
        // The state records that the download finished even if unpacking then fails.
        setCurrentState(UpdateDbActivity.State.DOWNLOAD_SUCCESS);
        File zipFile = updateInfo.getZipFile(context);
        try {
            File unzippedFolder = updateInfo.getUnzippedFolder(context);
            Utils.unzip(zipFile, unzippedFolder);
        } catch (IOException e) {
            // An unpack failure is reported as UNEXPECTED, which sets it apart from the NETWORK
            // kind used for failed downloads.
            failUpdate(RetrofitError.Kind.UNEXPECTED.name());
        }
    }

    /**
     * Fails the current batch once: its remaining tasks do nothing, the backed-up database is put
     * back and the update screen shows the error with retry and cancel.
     */
    private void failUpdate(String error) {
        // updateFailed is checked and set here, and doUpdate's receiver clears it just before a
        // batch's tasks are started.
        if (!updateFailed) {
            updateFailed = true;
            dataBaseService.restoreBackupDb();
            Intent intent = new Intent(NETWORK_ERROR);
            intent.putExtra("error", error);
            context.sendBroadcast(intent);
        }
    }

    private void copyImages(MerchandiseRestService.UpdateInfo updateInfo) {
        // A full dump wipes the existing assets first, so it replaces them; increments are copied
        // over what is already there.
        if ("FULL".equals(updateInfo.getType())) {
            assetService.cleanAssets();
        }
        assetService.copyDump(updateInfo);
    }

    private UpdateInfoPresenter fetchJson(MerchandiseRestService.UpdateInfo updateInfo) {
        // Parses the update's JSON description with the shared Gson instance into the presenter
        // that resetDb consumes.
        return Utils.GSON.fromJson(updateInfo.getUpdateInfoReader(context), UpdateInfoPresenter.class);
    }

    private void updateDb(MerchandiseRestService.UpdateInfo updateInfo) {
        UpdateInfoPresenter updateInfoPresenter = fetchJson(updateInfo);
        // An SQLException from resetDb is not caught here; it propagates to PerformDbSetup, which
        // fails the batch.
        dataBaseService.resetDb(updateInfo, updateInfoPresenter);
    }

    private void setCurrentState(UpdateDbActivity.State state) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(CURRENT_STATE, state.name())
                .apply();
    }

    private void saveDownloadIds(long id) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        Set<String> ids = sp.getStringSet(DOWNLOAD_IDS, new HashSet<String>());

        // A fresh set is filled because the set returned by getStringSet must not be modified; an
        // unchanged instance would also not be detected as a change.
        Set<String> newIds = new HashSet<>();
        newIds.addAll(ids);
        newIds.add(String.valueOf(id));

        sp.edit()
                .putStringSet(DOWNLOAD_IDS, newIds).apply();
    }

    /**
     * Handles completion and notification clicks for one download id. It unregisters itself once
     * its own download has completed.
     */
    private final class UploadBroadcastReceiver extends BroadcastReceiver {

        /**
         * The update this receiver's download carries; it is put into downloads when that download
         * completes.
         */
        private final MerchandiseRestService.UpdateInfo updateInfo;

        private final Long downloadId;

        /**
         * The number of updates in the whole batch, compared with downloads.size() to detect the
         * last completion.
         */
        private final int updatesSize;

        UploadBroadcastReceiver(MerchandiseRestService.UpdateInfo updateInfo, Long downloadId, int updatesSize) {
            this.updateInfo = updateInfo;
            this.downloadId = downloadId;
            this.updatesSize = updatesSize;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
                long[] clickedDownloadIds = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
                // Clicks on other downloads, or on a group of several, are ignored. The receiver
                // stays registered because it returns before the unregister call.
                if(clickedDownloadIds == null || clickedDownloadIds.length != 1 || clickedDownloadIds[0] != downloadId) return;

                Intent myIntent = new Intent(context, UpdateDbActivity.class);
                // NEW_TASK is required when starting an activity from a receiver's context rather
                // than from an activity.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(myIntent);
                return;
            }

            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                // A missing extra yields 0, which does not match a real enqueued id.
                long downloadId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, 0);

                // Another download's completion leaves this receiver registered and waiting for
                // its own.
                if (this.downloadId != downloadId) return;

                // The containsKey check keeps a repeated completion broadcast from being counted
                // twice.
                if(!downloads.containsKey(downloadId)) {
                    downloads.put(downloadId, updateInfo);

                    // all updates downloaded: unpack them, then apply them to the database
                    if(downloads.size() == updatesSize) {

                        // lastId is the server id of the update with the highest download id; only
                        // the tasks for that update advance the state and finish the batch.
                        Map.Entry<Long, MerchandiseRestService.UpdateInfo> lastEntry = downloads.lastEntry();

                        long lastId = lastEntry.getValue().getId();
                        // Cleared before any task starts, so a failure left over from an earlier
                        // batch does not skip this one.
                        updateFailed = false;

                        for (Map.Entry<Long, MerchandiseRestService.UpdateInfo> download : downloads.entrySet()) {
                            long id = download.getKey();
                            MerchandiseRestService.UpdateInfo updateInfo = download.getValue();
                            // All unpack tasks are queued before any database task, so each
                            // update's files are requested for unpacking before the database
                            // steps.
                            new CopyAndUnzip(context, id, lastId, updateInfo, UpdateService.this).execute();
                        }

                        for (Map.Entry<Long, MerchandiseRestService.UpdateInfo> download : downloads.entrySet()) {
                            long id = download.getKey();
                            MerchandiseRestService.UpdateInfo updateInfo = download.getValue();
                            new PerformDbSetup(context, lastId, updateInfo, UpdateService.this, dataBaseService).execute();

                            // The map is emptied once the last entry's task is queued, so the next
                            // batch's size check starts from zero.
                            if(lastEntry.getKey() == id) {
                               downloads.clear();
                            }
                        }
                    }
                }
            }

            // Reached after this receiver's own download completed, whether or not it finished the
            // batch.
            context.unregisterReceiver(this);
        }
    }

    /**
     * Background task that takes one finished download, moves it into the update's folder, unpacks
     * it and copies its images. It fails the batch when the download is missing or unsuccessful.
     */
    private static class CopyAndUnzip extends AsyncTask<Void, Integer, Void> {

        private final Context context;
        private final long downloadId;

        private final Long lastId;

        private final MerchandiseRestService.UpdateInfo updateInfo;
        private final UpdateService updateService;

        CopyAndUnzip(Context context, long downloadId, Long lastId, MerchandiseRestService.UpdateInfo updateInfo, UpdateService updateService) {
            this.context = context;
            this.downloadId = downloadId;
            this.lastId = lastId;
            this.updateInfo = updateInfo;
            this.updateService = updateService;
        }

        @Override
        protected Void doInBackground(Void... params) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            // The update fails when the download row is gone or the download did not succeed.
            if (!cursor.moveToFirst()) {
                cursor.close();
                updateService.failUpdate(RetrofitError.Kind.NETWORK.name());
                return null;
            }

            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(columnIndex);
            if (DownloadManager.STATUS_SUCCESSFUL != status) {
                cursor.close();
                updateService.failUpdate(RetrofitError.Kind.NETWORK.name());
                return null;
            }

            int fileNameIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
            String savedFilePath = cursor.getString(fileNameIndex);
            cursor.close();
            // COLUMN_LOCAL_FILENAME gives the path where DownloadManager actually stored the file.
            File file = new File(savedFilePath);

            // The update's folder must exist before the zip is copied into it.
            updateInfo.createFolder(context);

            // The download is copied to the update's own zip location, and the copy in Downloads
            // is then deleted.
            Utils.copy(file, updateInfo.getZipFile(context));
            file.delete();
            updateService.unzipUpdate(updateInfo);
            // The flag may also have been set by another task of the batch; either way the images
            // are not copied.
            if (updateService.updateFailed) {
                return null;
            }
            updateService.copyImages(updateInfo);
            // The UNZIP state is set only by the task for the update whose server id equals
            // lastId.
            if (updateInfo.getId() == lastId) {
                updateService.setCurrentState(UpdateDbActivity.State.UNZIP);

            }
            return null;
        }
    }

    /**
     * Background task that applies one update to the database, unless the batch has failed; a
     * database error fails it. Only the task for lastId advances the state, removes the backup
     * and broadcasts ACTION_SETUP_DB_PERFORMED.
     */
    private static class PerformDbSetup extends AsyncTask<Void, Integer, Void> {

        private final Context context;
        private final Long lastId;
        private final MerchandiseRestService.UpdateInfo updateInfo;
        private final UpdateService updateService;

        private final DataBaseService dataBaseService;

        PerformDbSetup(Context context, Long lastId, MerchandiseRestService.UpdateInfo updateInfo, UpdateService updateService, DataBaseService dataBaseService) {
            this.context = context;
            this.lastId = lastId;
            this.updateInfo = updateInfo;
            this.updateService = updateService;
            this.dataBaseService = dataBaseService;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A failure in any earlier task of the batch leaves the database untouched, because
            // the backup has already been restored.
            if (updateService.updateFailed) {
                return null;
            }
            try {
                updateService.updateDb(updateInfo);
            } catch (SQLException e) {
                updateService.failUpdate(RetrofitError.Kind.UNEXPECTED.name());
                return null;
            }
            if (updateInfo.getId() == lastId) {
                // Both states are written one after the other, so SUCCESS_CONFIRMATION is the
                // value left stored.
                updateService.setCurrentState(UpdateDbActivity.State.APPLY_DATA);
                updateService.setCurrentState(UpdateDbActivity.State.SUCCESS_CONFIRMATION);

                // The backup is discarded only after the last update has been applied without an
                // SQLException.
                dataBaseService.cleanBackupDb();

                Intent intent = new Intent(ACTION_SETUP_DB_PERFORMED);
                context.sendBroadcast(intent);
            }

            return null;
        }
    }
}
