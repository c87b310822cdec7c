package com.ralderel.sdk.core.configuration;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.internal.utils.ExternalStorageDownloadHandler;
import com.ralderel.sdk.core.internal.utils.IApplicationStateProvider;

/**
 * Only saveFile is abstract. The start and finish notifications default to doing nothing.
 */
public interface RalderelDownloadHandler {

    /**
     * Called when a download is finished.
     */
    default void onDownloadFinished() {
        // may be overridden
    }

    /**
     * Called when a download is started.
     */
    default void onDownloadStarted() {
        // may be overridden
    }

    /**
     * Creates the default download handler, which stores files in external storage.
     *
     * @param application The application instance.
     */
    static RalderelDownloadHandler create(Application application) {
        // The default handler keeps downloads in external storage.
        return new ExternalStorageDownloadHandler(application);
    }

    /**
     * The default ignores downloadDirectoryName and delegates to saveFile. Implementers that
     * override only saveFile therefore never receive the directory name.
     */
    default void downloadFile(IApplicationStateProvider applicationStateProvider,
                              String url,
                              String userAgent,
                              String contentDisposition,
                              String mimeType,
                              long contentLength,
                              @NonNull String defaultFileName,
                              @NonNull String downloadDirectoryName) {
        saveFile(applicationStateProvider, url, userAgent, contentDisposition, mimeType, contentLength, defaultFileName);
    }

    void saveFile(IApplicationStateProvider applicationStateProvider,
                  String url,
                  String userAgent,
                  String contentDisposition,
                  String mimeType,
                  long contentLength,
                  String defaultFileName);
}
