/*
 * Stand-in for DownloadRemoteImageTask of the bundled marketing SDK (ralnoro mkt): the class is missing from the
 * source; written from its callers.
 */
package com.ralnoro.mkt.mobile.sdk.tasks;

import com.ralnoro.mkt.mobile.sdk.InternalSingleton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a message's picture into the SDK's storage folder and reports the local path.
 */
public class DownloadRemoteImageTask implements Runnable {
    public interface Callback {
        void onError(String error);

        void onSuccess(String localPath);
    }

    private final String url;
    private final Callback callback;

    public DownloadRemoteImageTask(String url, Callback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            File target = new File(InternalSingleton.getInternalInstance().getStorageDir(),
                    Integer.toHexString(url.hashCode()));
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            callback.onSuccess(target.getAbsolutePath());
        } catch (Exception e) {
            callback.onError(String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
