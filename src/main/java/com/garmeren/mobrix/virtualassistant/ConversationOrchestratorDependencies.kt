package com.garmeren.mobrix.virtualassistant

import com.garmeren.mobrix.network.client.NetworkClient
import com.garmeren.mobrix.network.client.WebSocketClient

/**
 * What the assistant's conversation runs on: the bot's REST client and chat socket, the socket's
 * ping period and timeout (seconds), and the auth headers both send.
 */
class ConversationOrchestratorDependencies(
    val networkClient: NetworkClient,
    val webSocketClient: WebSocketClient,
    val pingPeriod: Int,
    val pingTimeout: Int,
    val headers: Map<String, String>,
)
