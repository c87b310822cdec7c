/*
 * Copies a response body's byte stream into a file and returns that file.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.util.DocumentDownloader
import java.io.File
import okhttp3.ResponseBody

internal suspend fun saveRstsDocument(body: ResponseBody, file: File): File {
    DocumentDownloader.saveToFile(body.byteStream(), file)

    return file
}
