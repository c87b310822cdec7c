package com.garmeren.mobrix.network.request

/**
 * One timeout in seconds, used for connecting, reading and writing; the client reads it in
 * milliseconds.
 */
data class NetworkTimeout(val timeoutInSeconds: Int) {
    val connectTimeout: Long get() = timeoutInSeconds * 1000L
    val readTimeout: Long get() = timeoutInSeconds * 1000L
    val writeTimeout: Long get() = timeoutInSeconds * 1000L
}
