/*
 * Holds an SSL socket factory and an X509 trust manager together as one data-class value.
 */
package com.garmeren.mobrix.network.model

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

data class SSLSocketConfig(
    val sslSocketFactory: SSLSocketFactory,
    val trustManager: X509TrustManager
)
