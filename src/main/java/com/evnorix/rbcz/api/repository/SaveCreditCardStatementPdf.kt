/*
 * Copies a ResponseBody's byte stream into the given file through DocumentDownloader, then returns
 * that same File.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.util.DocumentDownloader
import java.io.File
import okhttp3.ResponseBody

suspend fun saveCreditCardStatementPdf(body: ResponseBody, file: File): File {
    DocumentDownloader.saveToFile(body.byteStream(), file)
    return file
}
