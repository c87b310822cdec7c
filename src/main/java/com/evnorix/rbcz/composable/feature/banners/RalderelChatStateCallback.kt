package com.evnorix.rbcz.composable.feature.banners

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.utils.RalderelHelper

class RalderelChatStateCallback(
    private val chatState: MutableState<RalderelHelper.ChatState>
) : RalderelHelper.RalderelCallback {
    /**
     * Forwards each chat state that RalderelHelper reports into the caller's Compose state.
     */
    override fun onChatStateChanged(state: RalderelHelper.ChatState) {
        chatState.value = state
    }
}
