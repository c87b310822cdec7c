/*
 * Gives OkHttp a retried request with a fresh auth token when a response is challenged.
 * authenticate counts the chain of earlier responses and stops at two. Under a coroutine mutex, it
 * then fetches the token and copies the failed request with one header set to a prefix built at
 * runtime plus the token. Returning null tells OkHttp not to retry.
 */
package com.garmeren.mobrix.network.client

import com.garmeren.mobrix.network.AuthTokenProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal class OkHttpAuthenticator(private val authTokenProvider: AuthTokenProvider) :
    Authenticator {

    /**
     * Makes concurrent challenged calls fetch tokens one at a time.
     */
    private val mutex = Mutex()

    override fun authenticate(route: Route?, response: Response): Request? {

        // The first challenge has count 1 and is retried. A retry that is rejected again has count
        // 2 and stops here, so each call is retried at most once.
        if (response.responseCount() >= MAX_RESPONSE_COUNT) {

            // early exit
            return null
        }

        // authenticate is a blocking callback, so runBlocking bridges it to the suspending token
        // provider and the mutex.
        return runBlocking {

            mutex.withLock {

                try {

                    val authToken = authTokenProvider.getAuthToken()

                    // header name, built at runtime
                    val nameChars = CharArray(13)
                    nameChars[4] = (0x7be5 xor 0x7b8a).toChar()
                    nameChars[6] = (nameChars[4].code xor 6).toChar()
                    nameChars[12] = (nameChars[4].code xor 1).toChar()
                    nameChars[1] = (nameChars[4].code xor 0x1a).toChar()
                    nameChars[7] = (nameChars[12].code xor 0x14).toChar()
                    nameChars[5] = (nameChars[7].code xor 8).toChar()
                    nameChars[9] = (nameChars[7].code xor 0xe).toChar()
                    nameChars[3] = (nameChars[4].code xor 7).toChar()
                    nameChars[8] = (nameChars[9].code xor 0x15).toChar()
                    nameChars[10] = (nameChars[9].code xor 0x1d).toChar()
                    nameChars[2] = (nameChars[9].code xor 0).toChar()
                    nameChars[0] = (nameChars[12].code xor 0x2f).toChar()
                    nameChars[11] = (nameChars[4].code xor 0).toChar()
                    val headerName = String(nameChars).intern()

                    // header value prefix, built at runtime
                    val prefixChars = CharArray(7)
                    prefixChars[3] = (0xffffb64dL xor 0xffffb63fL).toInt().toChar()
                    prefixChars[5] = (prefixChars[3].code xor 0).toChar()
                    prefixChars[0] = (prefixChars[3].code xor 0x30).toChar()
                    prefixChars[6] = (prefixChars[5].code xor 0x52).toChar()
                    prefixChars[2] = (prefixChars[5].code xor 0x13).toChar()
                    prefixChars[4] = (prefixChars[5].code xor 0x17).toChar()
                    prefixChars[1] = (prefixChars[4].code xor 0).toChar()
                    val headerValue = String(prefixChars).intern() + authToken

                    // header replaces any existing value under that name, so the retried request
                    // carries only the new token.
                    response.request
                        .newBuilder()
                        .header(headerName, headerValue)
                        .build()
                } catch (ex: Throwable) {

                    // Any failure, including one from the token provider, returns null, so OkHttp
                    // hands back the rejected response instead of retrying.
                    null
                }
            }
        }
    }

    private companion object {

        private const val MAX_RESPONSE_COUNT = 2
    }
}

/**
 * Counts this response plus every earlier one linked through priorResponse; a response with no
 * prior gives 1.
 */
private fun Response.responseCount(): Int {
    var count = 1
    var response = priorResponse
    while (response != null) {
        count++
        response = response.priorResponse
    }
    return count
}
