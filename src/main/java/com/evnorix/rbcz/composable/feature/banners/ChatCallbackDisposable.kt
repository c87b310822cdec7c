package com.evnorix.rbcz.composable.feature.banners

import androidx.compose.runtime.DisposableEffectResult
import com.evnorix.rbcz.utils.RalderelHelper

class ChatCallbackDisposable(
    private val callback: RalderelChatStateCallback,
    private val viewModel: PopupBannerViewModel
) : DisposableEffectResult {
    /**
     * When the effect leaves composition, this unregisters the callback from RalderelHelper first and
     * then marks the chat as closed in viewModel.
     */
    override fun dispose() {
        RalderelHelper.removeCallback(callback)
        viewModel.setChatOpen(false)
    }
}
