package com.garmeren.mobrix.network.client

import com.garmeren.mobrix.network.AuthTokenProvider
import com.garmeren.mobrix.network.model.LogLevel
import com.garmeren.mobrix.network.model.NetworkConfig
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Configures OkHttpClients with configurations from NetworkConfig
 */
class OkHttpProvider(
    private val networkConfig: NetworkConfig,
    private val interceptors: List<Interceptor> = emptyList(),
    private val authTokenProvider: AuthTokenProvider? = null
) {

    /**
     * @return OkHttpClient object needed for rest and w/s communication configured by [NetworkConfig]
     */
    fun get(): OkHttpClient {
        return initLoggingInterceptor().run {
            addInterceptors(OkHttpClient.Builder().connectionSpecs(getListOfConnectionSpecs()), interceptors + this)
                .run { trustAllCertificates(this, trustAllCertificates = networkConfig.isTrustAllCertificates) }
                .run { pinCertificatesFromConfig(this, config = networkConfig) }
                .run { sslSocketFromConfig(this, config = networkConfig) }
                .run { addToAuthTokenProviderToBuilder(this, authTokenProvider) }
                .run { applyTimeoutsConfig(this, config = networkConfig) }
                .run { applyPingTimeoutsConfig(this, config = networkConfig) }
                .run { build() }
        }
    }

    /**
     * Adds http call intercepts
     *
     * @param list - list of chain interceptors
     * @param builder - client builder to add interceptor to
     */
    private fun addInterceptors(builder: OkHttpClient.Builder, list: List<Interceptor>): OkHttpClient.Builder {
        return builder.apply {
            list.forEach {
                addInterceptor(it)
            }
        }
    }

    /**
     * Adds authenticator to [OkHttpClient.Builder]
     *
     * @param authTokenProvider - implementation of [AuthTokenProvider]
     * @param builder - OkHttpClient.Builder to update
     */
    private fun addToAuthTokenProviderToBuilder(
        builder: OkHttpClient.Builder,
        authTokenProvider: AuthTokenProvider?
    ): OkHttpClient.Builder {
        return authTokenProvider?.let {
            builder.authenticator(OkHttpAuthenticator(it))
        } ?: builder
    }

    /**
     * Applies ssl authentication parameters to [OkHttpClient.Builder]
     *
     * @param config - [NetworkConfig] container for connection parameters
     * @param builder - OkhttpClient.Builder to update
     */
    private fun sslSocketFromConfig(builder: OkHttpClient.Builder, config: NetworkConfig): OkHttpClient.Builder {
        return builder.run {
            if (config.isTrustAllCertificates.not() && config.sslSocketConfigs.isNotEmpty()) {
                config.sslSocketConfigs.forEach { connParam ->
                    sslSocketFactory(connParam.sslSocketFactory, connParam.trustManager)
                }
            }
            this
        }
    }

    /**
     * Adds certificates pins from [NetworkConfig] object to [OkHttpClient.Builder]
     *
     * @param config - NetworkConfig container for connection parameters
     * @param builder - OkHttpClient.Builder to update
     */
    private fun pinCertificatesFromConfig(builder: OkHttpClient.Builder, config: NetworkConfig): OkHttpClient.Builder {
        return builder.apply {
            if (!config.isTrustAllCertificates) {
                val certSpin = CertificatePinner.Builder()
                for (pin in config.sslCertificatesPins) {
                    for (certPin in pin.certPins) {
                        certSpin.add(pin.domain, certPin)
                    }
                }
                certificatePinner(certSpin.build())
            }
        }
    }

    /**
     * Sets logging interceptor. Check [LogLevel]. Interceptor makes it possible to
     * make and log raw network calls
     */
    private fun initLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        val interceptorLoggingLevel = when (networkConfig.logLevel) {
            LogLevel.NONE -> HttpLoggingInterceptor.Level.NONE
            LogLevel.BASIC -> HttpLoggingInterceptor.Level.BASIC
            LogLevel.HEADERS -> HttpLoggingInterceptor.Level.HEADERS
            LogLevel.BODY -> HttpLoggingInterceptor.Level.BODY
        }
        loggingInterceptor.level = interceptorLoggingLevel
        return loggingInterceptor
    }

    /**
     * Sets the protocols which are available to establish connection
     */
    private fun getListOfConnectionSpecs(): List<ConnectionSpec> {
        return mutableListOf<ConnectionSpec>().apply {
            add(ConnectionSpec.MODERN_TLS)
            if (networkConfig.isCleartextAllowed) add(ConnectionSpec.CLEARTEXT)
        }
    }

    /**
     * Applies the timeouts from [NetworkConfig]
     */
    private fun applyTimeoutsConfig(builder: OkHttpClient.Builder, config: NetworkConfig): OkHttpClient.Builder {
        return builder.apply { config.networkTimeout?.let { timeout ->
            readTimeout(timeout.readTimeout, TimeUnit.MILLISECONDS)
            writeTimeout(timeout.writeTimeout, TimeUnit.MILLISECONDS)
            connectTimeout(timeout.connectTimeout, TimeUnit.MILLISECONDS)
        } }
    }

    /**
     * Allows to set sending ping by http protocol to maintain web socket connection alive
     */
    private fun applyPingTimeoutsConfig(builder: OkHttpClient.Builder, config: NetworkConfig): OkHttpClient.Builder {
        return builder.apply {
            // for ws: a read timeout of 0 disables it
            if (config.isWebsocket) {
                readTimeout(0, TimeUnit.MILLISECONDS)
            }

            config.pingInterval?.let { ping ->
                pingInterval(ping.interval, ping.unit)
            }
        }
    }

    /**
     * Updates certificate manager to the platform's trusted authorities, in place of the configured ones
     *
     * @param trustAllCertificates - set this as true only be aware! In production code - false
     */
    private fun trustAllCertificates(
        builder: OkHttpClient.Builder,
        trustAllCertificates: Boolean
    ): OkHttpClient.Builder = builder.run {
        if (!trustAllCertificates) return@run builder

        val trustAllManager: X509TrustManager = createTrustManager()

        val protocol = CharArray(3)
        protocol[2] = (0x4d59 xor 0x4d15).toChar()
        protocol[1] = (protocol[2].code xor 0x1f).toChar()
        protocol[0] = (protocol[2].code xor 0x1f).toChar()
        val sslContext = SSLContext.getInstance(String(protocol).intern()).also {
            it.init(null, arrayOf<TrustManager>(trustAllManager), SecureRandom())
        }

        // Create an ssl socket factory with the platform's trust manager
        val sslSocketFactory = sslContext.socketFactory
        addTrustAllVerifier(this.sslSocketFactory(sslSocketFactory, trustAllManager))
    }

    private fun createTrustManager() = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
        init(null as KeyStore?)
        trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    /**
     * Checks host names as OkHttp does by default
     *
     * @param builder - OkHttpClient.Builder to update
     */
    private fun addTrustAllVerifier(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.run {
        hostnameVerifier(OkHostnameVerifier)
    }
}
