/*
 * Turns a webview download into a DownloadManager request. The file name is guessed from the URL,
 * content disposition and MIME type, and the supplied default is used when that guess is empty.
 * The application context supplies the download service, and onDownloadStarted runs before the
 * request is enqueued.
 */
package com.ralderel.sdk.core.internal.utils

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import com.ralderel.sdk.core.configuration.RalderelDownloadHandler

/**
 * The default download handler: hands the file to the system DownloadManager, which saves it in
 * the public Downloads folder and shows its progress as a notification.
 */
internal class ExternalStorageDownloadHandler(private val application: Application) : RalderelDownloadHandler {

    override fun saveFile(
        applicationStateProvider: IApplicationStateProvider?,
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long,
        defaultFileName: String?,
    ) {
        // ifEmpty falls back to defaultFileName only when the guessed name is an empty string.
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType).ifEmpty { defaultFileName }
        // Building the request does not start anything; the download begins only when the request
        // is enqueued below.
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType(mimeType)
            .addRequestHeader("User-Agent", userAgent)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        onDownloadStarted()
        (application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
