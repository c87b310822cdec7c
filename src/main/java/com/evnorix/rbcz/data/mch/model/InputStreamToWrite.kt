/*
 * Pairs an input stream with the file name and content type to write it under.
 */
package com.evnorix.rbcz.data.mch.model

import java.io.InputStream

data class InputStreamToWrite(
    val inputStream: InputStream,
    val fileName: String,
    val contentType: String,
)
