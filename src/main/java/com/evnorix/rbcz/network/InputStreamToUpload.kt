package com.evnorix.rbcz.network

import org.apache.http.entity.ContentType
import java.io.InputStream

/**
 * Simple class used to store [InputStream] object and its [ContentType]
 * @param stream   File input stream.
 * @param contentType  File content type.
 * @param fileName  File name.
 */
class InputStreamToUpload(val stream: InputStream, val contentType: ContentType, private val fileName: String? = null) {
}
