/*
 * Contract for mapping HTTP error responses and I/O exceptions to throwables; body and
 * fallbackMessage default to null.
 */
package com.garmeren.mobrix.network.client

import com.google.gson.Gson
import java.io.IOException
import okhttp3.ResponseBody

interface NetworkErrorMapperInterface {

    fun mapHttpErrorToException(
        body: ResponseBody? = null,
        gson: Gson,
        statusCode: Int,
        fallbackMessage: String? = null,
    ): Throwable

    fun mapIOException(e: IOException): Throwable
}
