/*
 * Starts event handling: the network client's events are attached to the client first, then
 * processed.
 */
package com.garmeren.mobrix.virtualassistant.voice.remote.websocket

import kotlinx.coroutines.CoroutineScope

internal class StartEventsTask(
    private val client: VambWebSocketClient,
) {

    suspend fun run(scope: CoroutineScope) {
        // This must stay first, because invokeProcessEvents returns at once when eventChannel is
        // null.
        client.eventChannel = client.networkClient.events
        invokeProcessEvents(client, scope)
    }
}
