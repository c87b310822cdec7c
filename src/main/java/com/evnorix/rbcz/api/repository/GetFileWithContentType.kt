/*
 * Saves a response body to a cache file named from the document id plus the extension for the
 * body's MIME type, and returns that file with the MIME text.
 */
package com.evnorix.rbcz.api.repository

import android.content.Context
import android.webkit.MimeTypeMap
import com.evnorix.rbcz.util.DocumentDownloader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

suspend fun getFileWithContentType(
    body: ResponseBody,
    documentId: String,
    context: Context
): Pair<File, String> {
    val contentType = body.contentType() 
    val type = contentType?.type 
    val subtype = contentType?.subtype 
    // With no content type, both parts are null, so the text reads "null/null".
    val contentTypeText = "$type/$subtype" 
    val fileExt = MimeTypeMap
        .getSingleton()
        .getExtensionFromMimeType(contentTypeText)
    // For id "7" and "application/pdf", the extension is "pdf", giving "7.pdf".
    val fileName = "$documentId.$fileExt"
    val file = DocumentDownloader.getCacheFile(context, fileName)
    // Moves the blocking write onto the IO dispatcher; use closes the stream.
    withContext(Dispatchers.IO) {
        body.byteStream().use { DocumentDownloader.saveToFile(it, file) }
    }
    return file to contentTypeText
}
