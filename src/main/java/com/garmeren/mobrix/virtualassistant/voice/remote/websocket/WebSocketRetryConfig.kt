package com.garmeren.mobrix.virtualassistant.voice.remote.websocket

/**
 * How long a [VambWebSocketClient] keeps reconnecting after its socket fails: at most [maxRetryCount] attempts, and
 * none begun later than [maxKeepTryingTime] milliseconds after the failure.
 */
data class WebSocketRetryConfig(
    val maxRetryCount: Int = 5,
    val maxKeepTryingTime: Long = 60_000,
)
