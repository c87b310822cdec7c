package com.ralderel.sdk.core.internal.ui.composables

import android.view.KeyEvent
import android.view.View
import com.ralderel.sdk.core.internal.ui.WebViewModalHelper
import com.ralderel.sdk.core.internal.utils.RalderelUtil
import com.ralderel.sdk.core.ui.RalderelDefaultModalViewHandler
import kotlinx.coroutines.delay

internal suspend fun dismissModalAfterDelay(
    ralderelView: View,
    onDisposeModal: RalderelDefaultModalViewHandler.OnAnimationEndCallback
) {
    // Wait 300ms before dismissing the modal window
    delay(300)
    // This value becomes the KeyEvent action, not its key code.
    val backAction: Int =
        RalderelUtil.triggerEventCode(WebViewModalHelper.backButtonPressTrigger)
    // Simulate a back key press on the view to dismiss the modal
    ralderelView.dispatchKeyEvent(
        KeyEvent(backAction, KeyEvent.KEYCODE_BACK)
    )
    // Runs after the back key event is dispatched, whether or not the view handled it.
    onDisposeModal.run()
}
