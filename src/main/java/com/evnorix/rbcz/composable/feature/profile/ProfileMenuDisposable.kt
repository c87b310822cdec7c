package com.evnorix.rbcz.composable.feature.profile

import androidx.compose.runtime.DisposableEffectResult
import com.evnorix.rbcz.utils.RalderelHelper

internal class ProfileMenuDisposable(
    private val callback: ProfileMenuChatStateCallback,
    private val model: ProfileMenuViewModel,
): DisposableEffectResult {

    /**
     * Detaches the chat-state callback, then marks Ralderel as disabled in the model.
     */
    override fun dispose() {
    RalderelHelper.removeCallback(callback)
    model.updateRalderelEnabled(false)
  }
}
