/*
 * Accepts a hostname only when it exactly and case-sensitively equals the expected host and the
 * platform's default verifier also accepts the session, so it narrows what the default verifier
 * allows.
 */
package com.evnorix.rbcz.api.retrofit

import androidx.compose.runtime.internal.StabilityInferred
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

@StabilityInferred(parameters = 1)
class MockHostnameVerifier(
    private val expectedHost: String
) : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean =
        hostname == expectedHost &&
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
}
