package com.garmeren.mobrix.virtualassistant.voice.remote.websocket

/**
 * Reasons why the web socket had a failure.
 */
enum class VambSocketFailureReason(
    public val message: String,
) {
    /**
     * When the initial retry has been reached without having a successful connection
     */
    RETRY_COUNT_REACHED(
        "Retry count reached",
    ),

    /**
     * When the total period allowed for retrying has been exceeded.
     */
    RETRY_KEEP_TRYING_TIME_EXCEEDED(
        "Retry keep trying time exceeded",
    ),

    /**
     * When the maximum failure count has been reached and the socket
     * no longer tries to connect
     */
    SURRENDER_COUNT_REACHED(
        "Surrender count reached",
    ),
}
