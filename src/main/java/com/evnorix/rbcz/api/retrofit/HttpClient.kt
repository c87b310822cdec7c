/*
 * Builds the shared base OkHttp client that the helpers in HttpClientKt later copy and extend.
 * buildClient puts a header interceptor first in the interceptor chain, then sets a 30-request
 * dispatcher, one-minute connect and read timeouts, a restricted TLS connection spec and possibly
 * a host-pinned verifier. The verifier comes from a chain of private builders that assemble
 * strings at run time. When any step of that chain yields nothing, OkHttp's default hostname
 * verifier stays in place.
 */
package com.evnorix.rbcz.api.retrofit

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import okhttp3.ConnectionSpec
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

@StabilityInferred(parameters = 1)
object HttpClient {
    /**
     * Provides a base [OkHttpClient] with header interceptor, dispatcher, timeouts and connection spec
     */
    fun buildClient(
        context: Context,
        languagePreferencesProvider: LanguagePreferencesProvider
    ): OkHttpClient {
        // This interceptor is added before any interceptor from configureClient, so it runs first
        // on every request of each derived client.
        val headersInterceptor = HeadersInterceptor(context, languagePreferencesProvider)
        val loggingInterceptor = SpbHttpLoggingInterceptor { DebugLog.debug(it) }
        return OkHttpClient.Builder()
            .addInterceptor(headersInterceptor)
            .dispatcher(createDispatcher())
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .connectionSpecs(buildConnectionSpecs())
            .apply {
                // The verifier is installed only when one is returned, so a null result leaves the
                // builder's default verifier untouched.
                createHostnameVerifier()?.let { hostnameVerifier(it) }
            }
            .build()
    }

    /**
     * The per-host limit equals the global limit, so a single host may take all 30 concurrent
     * slots.
     */
    private fun createDispatcher(): Dispatcher =
        Dispatcher().apply {
            maxRequestsPerHost = 30
            maxRequests = 30
        }

    // Returns a verifier bound to a host taken from a built-in string, only when that string holds the marker
    private fun createHostnameVerifier(): HostnameVerifier? {
        // Every slot of each char array below is filled exactly once, each from a seed constant or
        // a slot filled earlier, so the order of these statements cannot be changed without
        // altering the resulting string.
        val textChars = CharArray(13)
        textChars[3] = (0xa56 xor 0xa32).toChar()
        textChars[5] = (textChars[3].code xor 7).toChar()
        textChars[1] = (textChars[3].code xor 0x16).toChar()
        textChars[7] = (textChars[5].code xor 0xa).toChar()
        textChars[0] = (textChars[1].code xor 2).toChar()
        textChars[8] = (textChars[0].code xor 0x1f).toChar()
        textChars[6] = (textChars[7].code xor 0x1d).toChar()
        textChars[4] = (textChars[5].code xor 0x16).toChar()
        textChars[11] = (textChars[3].code xor 9).toChar()
        textChars[10] = (textChars[4].code xor 0x3d).toChar()
        textChars[9] = (textChars[6].code xor 0x1a).toChar()
        textChars[12] = (textChars[9].code xor 0x1d).toChar()
        textChars[2] = (textChars[9].code xor 1).toChar()
        val text = String(textChars).intern()
        val markerChars = CharArray(9)
        markerChars[4] = (0x22c4 xor 0x22a8).toChar()
        markerChars[1] = (markerChars[4].code xor 3).toChar()
        markerChars[2] = (markerChars[4].code xor 0xf).toChar()
        markerChars[0] = (markerChars[2].code xor 0xf).toChar()
        markerChars[3] = (markerChars[0].code xor 0xd).toChar()
        markerChars[8] = (markerChars[3].code xor 0xa).toChar()
        markerChars[7] = (markerChars[3].code xor 2).toChar()
        markerChars[6] = (markerChars[2].code xor 0xc).toChar()
        markerChars[5] = (markerChars[1].code xor 0x22).toChar()
        // A verifier is built only when the first string contains the second. Otherwise the method
        // falls through to null.
        if (text.contains(String(markerChars).intern())) {
            // The third assembled string is compiled as a regular expression. Regex throws
            // PatternSyntaxException if the text is not a valid pattern, which would abort client
            // construction.
            val patternChars = CharArray(27)
            patternChars[9] = (0x3789 xor 0x37a5).toChar()
            patternChars[25] = (patternChars[9].code xor 0x70).toChar()
            patternChars[22] = (patternChars[25].code xor 0x70).toChar()
            patternChars[14] = (patternChars[9].code xor 5).toChar()
            patternChars[3] = (patternChars[22].code xor 0x13).toChar()
            patternChars[15] = (patternChars[25].code xor 0x27).toChar()
            patternChars[12] = (patternChars[22].code xor 0x70).toChar()
            patternChars[1] = (patternChars[14].code xor 0x4b).toChar()
            patternChars[4] = (patternChars[12].code xor 0x66).toChar()
            patternChars[23] = (patternChars[22].code xor 0x1f).toChar()
            patternChars[19] = (patternChars[15].code xor 0x1f).toChar()
            patternChars[2] = (patternChars[14].code xor 1).toChar()
            patternChars[13] = (patternChars[12].code xor 0x72).toChar()
            patternChars[16] = (patternChars[23].code xor 0).toChar()
            patternChars[21] = (patternChars[16].code xor 2).toChar()
            patternChars[5] = (patternChars[19].code xor 0x38).toChar()
            patternChars[26] = (patternChars[19].code xor 6).toChar()
            patternChars[6] = (patternChars[15].code xor 0x1f).toChar()
            patternChars[18] = (patternChars[15].code xor 0x27).toChar()
            patternChars[11] = (patternChars[25].code xor 0x21).toChar()
            patternChars[10] = (patternChars[16].code xor 0).toChar()
            patternChars[17] = (patternChars[9].code xor 0x51).toChar()
            patternChars[0] = (patternChars[21].code xor 0x6d).toChar()
            patternChars[7] = (patternChars[23].code xor 0x48).toChar()
            patternChars[24] = (patternChars[16].code xor 0x4e).toChar()
            patternChars[8] = (patternChars[14].code xor 0x18).toChar()
            patternChars[20] = (patternChars[24].code xor 6).toChar()
            val pattern = String(patternChars).intern()
            val regex = Regex(pattern)
            // The fourth assembled string is the input that the pattern is searched in.
            val inputChars = CharArray(26)
            inputChars[7] = (0x2c24 xor 0x2c0b).toChar()
            inputChars[10] = (inputChars[7].code xor 0x4d).toChar()
            inputChars[21] = (inputChars[7].code xor 2).toChar()
            inputChars[22] = (inputChars[7].code xor 0x7d).toChar()
            inputChars[15] = (inputChars[21].code xor 0x4e).toChar()
            inputChars[12] = (inputChars[21].code xor 0x5f).toChar()
            inputChars[3] = (inputChars[15].code xor 0x13).toChar()
            inputChars[4] = (inputChars[21].code xor 0x5e).toChar()
            inputChars[17] = (inputChars[22].code xor 0x7d).toChar()
            inputChars[18] = (inputChars[21].code xor 0x7e).toChar()
            inputChars[16] = (inputChars[4].code xor 9).toChar()
            inputChars[19] = (inputChars[12].code xor 0x1f).toChar()
            inputChars[13] = (inputChars[16].code xor 0x18).toChar()
            inputChars[9] = (inputChars[10].code xor 0x12).toChar()
            inputChars[0] = (inputChars[10].code xor 0xa).toChar()
            inputChars[5] = (inputChars[13].code xor 0x58).toChar()
            inputChars[11] = (inputChars[10].code xor 0x4c).toChar()
            inputChars[20] = (inputChars[5].code xor 0x78).toChar()
            inputChars[25] = (inputChars[19].code xor 0x19).toChar()
            inputChars[8] = (inputChars[3].code xor 3).toChar()
            inputChars[23] = (inputChars[0].code xor 0xd).toChar()
            inputChars[14] = (inputChars[4].code xor 0x5d).toChar()
            inputChars[24] = (inputChars[15].code xor 0x10).toChar()
            inputChars[1] = (inputChars[9].code xor 4).toChar()
            inputChars[2] = (inputChars[15].code xor 0x17).toChar()
            inputChars[6] = (inputChars[11].code xor 1).toChar()
            // find returns only the first match, or null. Its value is the matched substring,
            // which becomes the single host the verifier accepts.
            val result = regex.find(String(inputChars).intern())
            if (result != null) {
                return MockHostnameVerifier(result.value)
            }
        }
        // This path is reached when the marker is absent or the pattern finds no match.
        return null
    }

    /**
     * The spec is built from OkHttp's RESTRICTED_TLS preset with no changes, so it keeps that
     * preset's TLS versions and cipher suites.
     */
    private fun buildConnectionSpec() =
        ConnectionSpec.Builder(ConnectionSpec.RESTRICTED_TLS)
            .build()

    /**
     * With the system property bank.server.url set (a local server such as http://127.0.0.1:PORT/),
     * plain http is let through beside the TLS spec.
     */
    private fun buildConnectionSpecs(): List<ConnectionSpec> =
        if (System.getProperty("bank.server.url") != null) listOf(buildConnectionSpec(), ConnectionSpec.CLEARTEXT)
        else listOf(buildConnectionSpec())

}
