/*
 * Writes a response body's byte stream into the file fixed at construction, then returns that same
 * file.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.util.DocumentDownloader
import java.io.File
import okhttp3.ResponseBody

class PdfBodySaver(
    private val file: File
) {
    suspend fun save(body: ResponseBody): File {
        DocumentDownloader.saveToFile(body.byteStream(), file)

        return file
    }
}
