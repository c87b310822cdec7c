/*
 * Lets a caller override the connect, write and read timeouts of a single call by attaching
 * request headers, whose names are assembled at runtime from character arrays. For each timeout, a
 * header value that parses as a whole number replaces the chain's current timeout in milliseconds;
 * otherwise the chain's own value is kept. The three headers are then stripped and the call
 * proceeds on a chain carrying the chosen timeouts, so the server never receives them.
 */
package com.garmeren.mobrix.network.client

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class TimeoutCustomizationInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Extract custom headers
        val request = chain.request()

        // The characters are filled in a fixed order because each one is derived from a character
        // set earlier, and the finished name is used both to read the header and to remove it.
        val connectKey = CharArray(15)
        connectKey[11] = (0x4b6 xor 0x4f3).toChar()
        connectKey[10] = (connectKey[11].code xor 8).toChar()
        connectKey[7] = (connectKey[10].code xor 0x12).toChar()
        connectKey[5] = (connectKey[7].code xor 0x1c).toChar()
        connectKey[1] = (connectKey[7].code xor 0x10).toChar()
        connectKey[8] = (connectKey[11].code xor 0x11).toChar()
        connectKey[3] = (connectKey[7].code xor 0x11).toChar()
        connectKey[12] = (connectKey[10].code xor 2).toChar()
        connectKey[0] = (connectKey[1].code xor 0xc).toChar()
        connectKey[9] = (connectKey[11].code xor 0xc).toChar()
        connectKey[13] = (connectKey[11].code xor 0x10).toChar()
        connectKey[4] = (connectKey[1].code xor 0xa).toChar()
        connectKey[6] = (connectKey[12].code xor 0x1b).toChar()
        connectKey[2] = (connectKey[3].code xor 0).toChar()
        connectKey[14] = (connectKey[8].code xor 0).toChar()
        val connectTimeoutHeader = String(connectKey).intern()
        // A header value of "5000" gives 5000 ms, while a missing or non-numeric value such as
        // "5s" falls back to the chain's connect timeout; OkHttp treats 0 as no timeout and
        // rejects negative values.
        val connectTimeout = request.timeoutHeaderValue(connectTimeoutHeader) ?: chain.connectTimeoutMillis()

        val writeKey = CharArray(12)
        writeKey[2] = (0x552f xor 0x556e).toChar()
        writeKey[5] = (writeKey[2].code xor 0x15).toChar()
        writeKey[3] = (writeKey[2].code xor 5).toChar()
        writeKey[1] = (writeKey[2].code xor 4).toChar()
        writeKey[0] = (writeKey[2].code xor 0x13).toChar()
        writeKey[4] = (writeKey[1].code xor 0x1a).toChar()
        writeKey[11] = (writeKey[4].code xor 0xb).toChar()
        writeKey[9] = (writeKey[11].code xor 0x1b).toChar()
        writeKey[6] = (writeKey[11].code xor 0x1d).toChar()
        writeKey[10] = (writeKey[4].code xor 0xa).toChar()
        writeKey[8] = (writeKey[9].code xor 0xa).toChar()
        writeKey[7] = (writeKey[3].code xor 9).toChar()
        val writeTimeoutHeader = String(writeKey).intern()
        // Same fallback rule as the connect timeout, applied to the write timeout.
        val writeTimeout = request.timeoutHeaderValue(writeTimeoutHeader) ?: chain.writeTimeoutMillis()

        val readKey = CharArray(13)
        readKey[2] = (0xffffc2a9.toInt() xor 0xffffc2e0.toInt()).toChar()
        readKey[3] = (readKey[2].code xor 0x1d).toChar()
        readKey[9] = (readKey[3].code xor 0x11).toChar()
        readKey[1] = (readKey[2].code xor 0x1b).toChar()
        readKey[12] = (readKey[2].code xor 0x1d).toChar()
        readKey[0] = (readKey[1].code xor 5).toChar()
        readKey[5] = (readKey[9].code xor 0x1a).toChar()
        readKey[7] = (readKey[5].code xor 0x16).toChar()
        readKey[10] = (readKey[1].code xor 0x1d).toChar()
        readKey[8] = (readKey[3].code xor 0x19).toChar()
        readKey[6] = (readKey[0].code xor 3).toChar()
        readKey[4] = (readKey[1].code xor 0x17).toChar()
        readKey[11] = (readKey[8].code xor 0x18).toChar()
        val readTimeoutHeader = String(readKey).intern()
        // Same fallback rule again, applied to the read timeout.
        val readTimeout = request.timeoutHeaderValue(readTimeoutHeader) ?: chain.readTimeoutMillis()

        // Remove custom headers from the request
        val modifiedRequest = request.newBuilder().apply {
            // All three headers are removed even when their values failed to parse, so none of
            // them reach the network.
            removeHeader(connectTimeoutHeader)
            removeHeader(writeTimeoutHeader)
            removeHeader(readTimeoutHeader)
        }.build()

        // Apply the custom timeouts
        return chain
            .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .proceed(modifiedRequest)
    }

    /**
     * A null result means the header is absent or not a valid Int, which callers read as "keep the
     * chain default".
     */
    private fun Request.timeoutHeaderValue(headerKey: String): Int? {
        return header(headerKey)?.toIntOrNull()
    }
}
