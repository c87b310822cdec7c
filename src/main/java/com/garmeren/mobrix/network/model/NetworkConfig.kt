package com.garmeren.mobrix.network.model

import com.garmeren.mobrix.network.request.NetworkTimeout
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor

/**
 * Connection settings from which OkHttpProvider configures a client for REST or WebSocket calls.
 */
data class NetworkConfig(
    val logLevel: LogLevel = LogLevel.NONE,
    val baseUrl: String,
    val retrofitInterceptors: List<Interceptor> = emptyList(),
    val sslSocketConfigs: List<SSLSocketConfig> = emptyList(),
    val enableHttp2: Boolean = true,
    val useCertificatePinning: Boolean = true,
    val certificatePinningErrorInfo: String? = null,
    val networkTimeout: NetworkTimeout? = null,
    val isWebsocket: Boolean = false,
    val isTrustAllCertificates: Boolean = false,
    val sslCertificatesPins: List<CertificatePin> = emptyList(),
    // A plain http/ws address can only be reached with cleartext allowed.
    val isCleartextAllowed: Boolean = baseUrl.startsWith("http://") || baseUrl.startsWith("ws://"),
    val pingInterval: PingInterval? = null,
) {
    /**
     * The pins of one domain.
     */
    data class CertificatePin(val domain: String, val certPins: List<String>)

    /**
     * How often a ping frame keeps a WebSocket alive.
     */
    data class PingInterval(val interval: Long, val unit: TimeUnit)
}
