package com.garmeren.mobrix.network.model

/**
 * How much of each call the logging interceptor writes out.
 */
enum class LogLevel {
    NONE,
    BASIC,
    HEADERS,
    BODY,
}
