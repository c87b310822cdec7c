/*
 * Retries requests that get status 403. After each such response it closes that response, sleeps,
 * logs the URL and retry number, and sends the same request down the chain again. The loop stops
 * when a response is not 403 or maxRetries retries have run, then returns the latest response,
 * which may still be 403. The sleep blocks whichever thread runs the interceptor.
 */
package com.evnorix.rbcz.api.retrofit

import com.evnorix.rbcz.util.DebugLog
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Repeats a request answered with 403 up to [maxRetries] times, waiting [delayMillis] before each retry.
 */
class RetryWithDelayInterceptor(
    private val delayMillis: Long = 300,
    private val maxRetries: Int = 2
) : Interceptor {

    companion object {}

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The first attempt is not counted, since attempts counts only retries. With the default
        // of 2, the server sees at most three requests.
        var response = chain.proceed(request)
        var attempts = 0
        // Example with the defaults: 403, 403, 403 gives two retries and then returns the third
        // 403. A 403 followed by a 200 returns the 200 after one retry.
        while (response.code == 403 && attempts < maxRetries) {
            // OkHttp needs each response body closed before the chain proceeds again, or the
            // connection is not freed.
            response.close()
            // The count rises before the log call, so the logged number starts at 1. The next line
            // then waits delayMillis.
            attempts++
            Thread.sleep(delayMillis)
            // The same Request object is sent again unchanged, so no header or body differs
            // between tries.
            val url = request.url
            // The first log fragment is built one character at a time. Each slot is an XOR of a
            // constant or of a slot set earlier, so the order of these assignments matters.
            val logStart = CharArray(15)
            logStart[6] = (0xffffaa8f xor 0xffffaafd).toInt().toChar()
            logStart[1] = (logStart[6].code xor 0x17).toChar()
            logStart[5] = (logStart[1].code xor 0x45).toChar()
            logStart[14] = (logStart[1].code xor 0x45).toChar()
            logStart[7] = (logStart[1].code xor 0).toChar()
            logStart[10] = (logStart[6].code xor 0x17).toChar()
            logStart[11] = (logStart[6].code xor 1).toChar()
            logStart[4] = (logStart[1].code xor 0x1c).toChar()
            logStart[9] = (logStart[11].code xor 6).toChar()
            logStart[12] = (logStart[10].code xor 0x11).toChar()
            logStart[8] = (logStart[1].code xor 0x14).toChar()
            logStart[3] = (logStart[6].code xor 0).toChar()
            logStart[13] = (logStart[4].code xor 0x43).toChar()
            logStart[0] = (logStart[8].code xor 0x23).toChar()
            logStart[2] = (logStart[1].code xor 0x11).toChar()
            // The second fragment is built the same way and goes between the URL and the retry
            // number.
            val logMiddle = CharArray(11)
            logMiddle[1] = (0xffffe05b xor 0xffffe07b).toInt().toChar()
            logMiddle[4] = (logMiddle[1].code xor 0x54).toChar()
            logMiddle[5] = (logMiddle[1].code xor 0x52).toChar()
            logMiddle[2] = (logMiddle[5].code xor 0).toChar()
            logMiddle[0] = (logMiddle[4].code xor 0x58).toChar()
            logMiddle[9] = (logMiddle[4].code xor 0x4e).toChar()
            logMiddle[7] = (logMiddle[9].code xor 0x5f).toChar()
            logMiddle[10] = (logMiddle[7].code xor 0x45).toChar()
            logMiddle[3] = (logMiddle[10].code xor 0x45).toChar()
            logMiddle[6] = (logMiddle[4].code xor 0x1d).toChar()
            logMiddle[8] = (logMiddle[10].code xor 0x53).toChar()
            // The message joins the first fragment, the URL, the second fragment and the retry
            // count.
            val message = String(logStart).intern() + url + String(logMiddle).intern() + attempts
            // The log tag is built the same way, with each slot derived from a slot set before it.
            val logTag = CharArray(25)
            logTag[21] = (0x463a xor 0x464a).toChar()
            logTag[23] = (logTag[21].code xor 0x1f).toChar()
            logTag[5] = (logTag[23].code xor 0x38).toChar()
            logTag[24] = (logTag[5].code xor 0x25).toChar()
            logTag[15] = (logTag[23].code xor 1).toChar()
            logTag[7] = (logTag[21].code xor 4).toChar()
            logTag[19] = (logTag[5].code xor 0x34).toChar()
            logTag[0] = (logTag[7].code xor 0x26).toChar()
            logTag[9] = (logTag[21].code xor 0x34).toChar()
            logTag[20] = (logTag[24].code xor 0x17).toChar()
            logTag[2] = (logTag[5].code xor 0x23).toChar()
            logTag[3] = (logTag[7].code xor 6).toChar()
            logTag[12] = (logTag[20].code xor 4).toChar()
            logTag[1] = (logTag[9].code xor 0x21).toChar()
            logTag[22] = (logTag[7].code xor 0).toChar()
            logTag[13] = (logTag[19].code xor 0x1a).toChar()
            logTag[4] = (logTag[13].code xor 0).toChar()
            logTag[18] = (logTag[23].code xor 0x1d).toChar()
            logTag[8] = (logTag[13].code xor 0x11).toChar()
            logTag[16] = (logTag[0].code xor 0x26).toChar()
            logTag[11] = (logTag[19].code xor 0xf).toChar()
            logTag[10] = (logTag[4].code xor 0x1c).toChar()
            logTag[17] = (logTag[16].code xor 0x11).toChar()
            logTag[14] = (logTag[19].code xor 0x2a).toChar()
            logTag[6] = (logTag[0].code xor 0x3b).toChar()
            DebugLog.debug(String(logTag).intern(), message)
            // The new response replaces the closed one and is checked again by the loop condition.
            response = chain.proceed(request)
        }
        return response
    }
}
