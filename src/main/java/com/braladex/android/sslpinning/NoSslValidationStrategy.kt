/*
 * Builds a socket factory and hostname verifier that accept any server certificate chain and any
 * hostname. sslSocketFactory puts an X509TrustManager whose checks return without throwing into a
 * new SSLContext, while hostnameVerifier answers true for every host and session. The two methods
 * share no state, and each call creates fresh objects.
 */
package com.braladex.android.sslpinning

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import android.annotation.SuppressLint

import strings.StringLookup

/**
 * **Turns off the SSL certificate validation completely.**
 *
 * This strategy allows connecting to all HTTPS servers without certificates validation.
 * No certificates are needed.
 *
 * **Warning: For testing purposes only!**
 */
class NoSslValidationStrategy : SslValidationStrategy() {

    /**
     * Returns null when the context cannot be created or initialised, because both exceptions are
     * caught and factory keeps its initial null.
     */
    override fun sslSocketFactory(): SSLSocketFactory? {
        val trustAllCerts = arrayOf(@SuppressLint("CustomX509TrustManager")
        object : X509TrustManager {
            @SuppressLint("TrustAllX509TrustManager")
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
                // empty
            }

            // Returning without throwing is what accepts a chain, so any chain or authType,
            // including null, passes.
            @SuppressLint("TrustAllX509TrustManager")
            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
                // empty
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return emptyArray()
            }
        })

        var factory: SSLSocketFactory? = null
        try {
            val sslContext = SSLContext.getInstance(StringLookup.get(1562))
            // Null key managers and null SecureRandom leave those to the provider defaults, so
            // only the trust manager is supplied.
            sslContext.init(null, trustAllCerts, null)
            factory = sslContext.socketFactory
        } catch (e: NoSuchAlgorithmException) {
            // ignore
        } catch (e: KeyManagementException) {
            // ignore
        }
        return factory
    }

    override fun hostnameVerifier(): HostnameVerifier? = HostnameVerifier { _, _ -> true }
}
