/*
 * Turns failed HTTP responses and I/O exceptions into NetworkException values. For an HTTP error,
 * the body is parsed as a ClientError and its message text, if any, goes with the status code and
 * fallback message to toNetworkException, which picks the subclass. I/O exceptions are matched by
 * their concrete type.
 */
package com.garmeren.mobrix.network.client

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.garmeren.mobrix.network.error.NetworkException
import com.garmeren.mobrix.network.model.ClientError
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import okhttp3.ResponseBody

class NetworkErrorMapperImpl : NetworkErrorMapperInterface {

    private fun ResponseBody.toClientError(gson: Gson): ClientError? {

        // This consumes the body stream, so the body cannot be read again afterwards. Malformed
        // JSON returns null.
        return try {
            gson.fromJson<ClientError?>(charStream(), ClientError::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }

    override fun mapHttpErrorToException(
        body: ResponseBody?,
        gson: Gson,
        statusCode: Int,
        fallbackMessage: String?,
    ): NetworkException {

        // A null body, malformed JSON or a ClientError without a message all leave messageText
        // null, so only fallbackMessage reaches the exception.
        val clientError = body?.toClientError(gson)
        val messageText = clientError?.message?.text
        return statusCode.toNetworkException(messageText, fallbackMessage)
    }

    override fun mapIOException(e: IOException): NetworkException {

        // Any other IOException becomes UnknownException, with its own message in the fallback
        // position.
        return when (e) {

            is UnknownHostException -> NetworkException.NoInternetConnection()
            is SSLHandshakeException -> NetworkException.SSLHandkshakeException()
            is SocketTimeoutException -> NetworkException.TimeOutException()
            else -> NetworkException.UnknownException(null, e.message)
        }
    }
}
