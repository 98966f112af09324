/*
 * Lazy singleton that holds the application context, so it keeps no activity alive. startDownload
 * builds a DownloadManager request from the url, takes the saved file's name from the url's last
 * path segment, and enqueues the request. The system service then runs the download and posts the
 * notifications.
 */
package com.ralrotix.base.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads files through the system DownloadManager into the app's download folder, with a
 * notification while it runs and when done.
 */
public final class DownloadHelper {
    private static volatile DownloadHelper instance;
    private final Context context;

    private DownloadHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking over the volatile field; the context passed on the first call is
     * kept, and contexts passed later are ignored.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Queues {@code url} under the title {@code name}; returns the DownloadManager id.
     *
     * @param description text under the title in the notification, or null
     * @param wifiOnly    true to download only over Wi-Fi
     */
    public long startDownload(String name, String url, String description, boolean wifiOnly) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        if (description != null) {
            request.setDescription(description);
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedNetworkTypes(wifiOnly ? DownloadManager.Request.NETWORK_WIFI
                : DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // The name comes from the url's last path segment. A url with no path segment has none, so
        // the title is used. Example: a url ending in /files/app.apk saves as app.apk.
        String fileName = Uri.parse(url).getLastPathSegment();
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                fileName == null || fileName.isEmpty() ? name : fileName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once; the returned id is what DownloadManager queries and completion
        // broadcasts refer to.
        return manager.enqueue(request);
    }

    /** Same as {@link #startDownload} with the url first. */
    public long download(String url, String name, String description, boolean wifiOnly) {
        return startDownload(name, url, description, wifiOnly);
    }
}
