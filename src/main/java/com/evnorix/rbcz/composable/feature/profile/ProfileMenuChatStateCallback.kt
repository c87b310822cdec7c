package com.evnorix.rbcz.composable.feature.profile

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.utils.RalderelHelper

/**
 * Copies each Ralderel chat-state change into Compose state so observers recompose.
 */
internal class ProfileMenuChatStateCallback(
    private val chatState: MutableState<RalderelHelper.ChatState>,
): RalderelHelper.RalderelCallback {

    override fun onChatStateChanged(state: RalderelHelper.ChatState) {
    chatState.value = state
  }
}
