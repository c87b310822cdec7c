/*
 * Callback that copies each chat status into Compose state and marks text-to-speech as finished.
 */
package com.garmeren.mobrix.virtualassistant.ui

import androidx.compose.runtime.MutableState

import com.garmeren.mobrix.virtualassistant.ui.model.ChatStatus

internal class ChatStatusChangeListener(
    private val chatState: MutableState<ChatStatus>,
    private val isTTSFinished: MutableState<Boolean>,
) : (ChatStatus) -> Unit {
    override fun invoke(status: ChatStatus) {
        chatState.value = status
        // Only Active sets the flag; other statuses leave it unchanged.
        if (status == ChatStatus.Active) {
            isTTSFinished.value = true
        }
    }
}
