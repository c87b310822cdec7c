package com.garmeren.mobrix.network.request

/**
 * One timeout in milliseconds, used for connecting, reading and writing (the host passes its
 * timeout parameter in seconds times 1000).
 */
data class NetworkTimeout(val timeoutMillis: Int) {
    val connectTimeout: Long get() = timeoutMillis.toLong()
    val readTimeout: Long get() = timeoutMillis.toLong()
    val writeTimeout: Long get() = timeoutMillis.toLong()
}
