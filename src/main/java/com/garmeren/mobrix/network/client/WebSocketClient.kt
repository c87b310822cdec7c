/*
 * Defines a WebSocket client whose incoming activity arrives through a coroutine channel of
 * events, while connecting, sending and closing are direct calls, with sends returning a Boolean.
 */
package com.garmeren.mobrix.network.client

import kotlinx.coroutines.channels.Channel
import okio.ByteString

public interface WebSocketClient {
    public val events: Channel<WebSocketEvent>

    public val url: String

    public val headers: Map<String, String>

    public fun connect()

    public fun disconnect(code: Int, reason: String?)

    public fun sendString(message: String): Boolean

    public fun sendByteString(byteString: ByteString): Boolean

    public fun cancel()

    public fun updateHost(host: String, headers: Map<String, String>)

}
