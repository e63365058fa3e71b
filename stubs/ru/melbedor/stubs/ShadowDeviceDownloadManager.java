/*
 * Stand-in for the device's download service, as a Robolectric shadow of DownloadManager: not
 * Android's service. Robolectric's own shadow records requests and downloads nothing, so this one
 * fetches each request's URI to its destination on a worker thread, answers the columns the app
 * reads (status, local file name, sizes) and then sends ACTION_DOWNLOAD_COMPLETE with the id on
 * the main looper, after the enqueueing code has registered its receivers.
 */
package ru.melbedor.stubs;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Implements(DownloadManager.class)
public class ShadowDeviceDownloadManager {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final Map<Long, Download> downloads = new ConcurrentHashMap<>();

    @Implementation
    protected long enqueue(DownloadManager.Request request) {
        Uri destination = ReflectionHelpers.getField(request, "mDestinationUri");
        // Headers added with addRequestHeader, and the request's network and notification
        // settings, are not used here, whereas Android's service applies them to the transfer.
        Download download = new Download(NEXT_ID.getAndIncrement(), ReflectionHelpers.<Uri>getField(request, "mUri").toString(),
                new File(destination.getPath()));
        downloads.put(download.id, download);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            download.fetch();
            mainHandler.post(() -> RuntimeEnvironment.getApplication().sendBroadcast(
                    new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, download.id)));
        }).start();
        return download.id;
    }

    @Implementation
    protected Cursor query(DownloadManager.Query query) {
        MatrixCursor cursor = new MatrixCursor(new String[]{DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS,
                DownloadManager.COLUMN_LOCAL_FILENAME, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR,
                DownloadManager.COLUMN_TOTAL_SIZE_BYTES});
        // Only the id filter is read, so a filter set with setFilterByStatus is ignored and every
        // tracked download comes back, unlike Android, which returns only rows with the chosen
        // statuses.
        long[] ids = ReflectionHelpers.getField(query, "mIds");
        for (Download download : downloads.values()) {
            if (ids == null || contains(ids, download.id)) {
                cursor.addRow(new Object[]{download.id, download.status, download.file.getPath(), download.bytes, download.total});
            }
        }
        return cursor;
    }

    @Implementation
    protected int remove(long... ids) {
        int removed = 0;
        for (long id : ids) {
            Download download = downloads.remove(id);
            if (download != null) {
                download.file.delete();
                removed++;
            }
        }
        return removed;
    }

    private static boolean contains(long[] ids, long id) {
        for (long each : ids) {
            if (each == id) {
                return true;
            }
        }
        return false;
    }

    private static final class Download {
        final long id;
        final String uri;
        final File file;
        volatile int status = DownloadManager.STATUS_RUNNING;
        volatile long bytes;
        volatile long total = -1;

        Download(long id, String uri, File file) {
            this.id = id;
            this.uri = uri;
            this.file = file;
        }

        void fetch() {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                total = connection.getContentLengthLong();
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream()) {
                    bytes = Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                status = DownloadManager.STATUS_SUCCESSFUL;
            } catch (IOException e) {
                // A failure records no reason because this cursor has no COLUMN_REASON, which
                // Android's cursor fills for failed downloads.
                status = DownloadManager.STATUS_FAILED;
            }
        }
    }
}
