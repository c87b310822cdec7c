/*
 * Copies a response body's byte stream into the given file through DocumentDownloader and returns
 * that same file object.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.util.DocumentDownloader
import java.io.File
import okhttp3.ResponseBody

suspend fun saveDocumentPdf(body: ResponseBody, file: File): File {
    DocumentDownloader.saveToFile(body.byteStream(), file)
    return file
}
