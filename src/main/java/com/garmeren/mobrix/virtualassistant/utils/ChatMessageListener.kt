package com.garmeren.mobrix.virtualassistant.utils

import com.garmeren.mobrix.virtualassistant.remote.domain.AgentMessage

/** What the chat socket ([ChatSocketManager]) hands on: each message event of the bot or agent, and its close code. */
interface ChatMessageListener {
    fun onMessageReceived(message: AgentMessage)
    fun onStatusChanged(status: Int)
}
