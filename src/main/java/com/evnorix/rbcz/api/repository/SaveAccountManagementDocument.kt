/*
 * Writes the account management document response bytes to the given file and returns that same
 * file.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.util.DocumentDownloader
import java.io.File
import okhttp3.ResponseBody

internal suspend fun saveAccountManagementDocument(body: ResponseBody, file: File): File {
    DocumentDownloader.saveToFile(body.byteStream(), file)
    return file
}
