/*
 * Adds a header to every request that passes through an OkHttp client, taking its value from a
 * suspend FingerprintHeaderFactory. The header name is computed from character codes, and a copy
 * of the request with the header appended goes on down the chain.
 */
package com.garmeren.mobrix.network.decorator

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * FingerprintHeaderInterceptor
 *
 * This interceptor adds the fingerprint of the device to all requests done through its client.
 *
 */
public class FingerprintHeaderInterceptor(
    private val headerFactory: FingerprintHeaderFactory
) : Interceptor {

    private companion object {
        // Header name is assembled at runtime on every access
        private val FINGER_PRINT_HEADER: String
            get() {
                // Each of the eleven slots is set exactly once, and every slot after cs[10] is
                // derived from one already filled, so reordering these lines changes the name.
                val cs = CharArray(11)
                cs[10] = (0x685a xor 0x682e).toChar()
                cs[6] = (cs[10].code xor 4).toChar()
                cs[0] = (cs[6].code xor 0x36).toChar()
                cs[2] = (cs[6].code xor 0x1e).toChar()
                cs[5] = (cs[6].code xor 2).toChar()
                cs[3] = (cs[10].code xor 0x13).toChar()
                cs[8] = (cs[3].code xor 0xe).toChar()
                cs[4] = (cs[2].code xor 0xb).toChar()
                cs[7] = (cs[0].code xor 0x34).toChar()
                cs[1] = (cs[2].code xor 7).toChar()
                cs[9] = (cs[2].code xor 0).toChar()
                return String(cs).intern()
            }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds the OkHttp calling thread until fetchFingerprint returns, and any
        // exception it throws escapes intercept.
        return runBlocking {
            var request: Request.Builder = chain.request().newBuilder()
            request.addHeader(FINGER_PRINT_HEADER, headerFactory.fetchFingerprint())
            chain.proceed(request.build())
        }
    }
}
