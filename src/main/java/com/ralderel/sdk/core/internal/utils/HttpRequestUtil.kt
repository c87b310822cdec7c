package com.ralderel.sdk.core.internal.utils

import com.ralderel.sdk.core.model.RalderelClientCertRequestData
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

internal object HttpRequestUtil {

    /**
     * A client builder that presents the given certificate chain and private key when a server
     * asks for a client certificate; server certificates are checked by the system's trust store.
     */
    fun createSslClientBuilder(certRequestData: RalderelClientCertRequestData): OkHttpClient.Builder {
        val password = CharArray(0)
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        keyStore.load(null, null)
        keyStore.setKeyEntry("client", certRequestData.privateKey, password, certRequestData.certificateChain)
        val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keyManagerFactory.init(keyStore, password)
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(keyManagerFactory.keyManagers, arrayOf(trustManager), null)
        return OkHttpClient.Builder().sslSocketFactory(sslContext.socketFactory, trustManager)
    }
}
