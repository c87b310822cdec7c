package com.braladex.android.sslpinning

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory

/**
 * Represents a SSL certificate validation strategy which is used to
 * get [javax.net.ssl.SSLSocketFactory] and [javax.net.ssl.HostnameVerifier].
 *
 * @see NoSslValidationStrategy
 */
abstract class SslValidationStrategy {

    /**
     * @return SSL socket factory for new TLS connections.
     */
    abstract fun sslSocketFactory(): SSLSocketFactory?

    /**
     * @return hostname verifier for new TLS connections.
     */
    abstract fun hostnameVerifier(): HostnameVerifier?

    companion object
}
