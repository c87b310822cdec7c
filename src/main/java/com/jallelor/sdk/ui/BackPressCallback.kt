package com.jallelor.sdk.ui

import androidx.activity.OnBackPressedCallback
import com.jallelor.sdk.for_.Outcome3
import com.jallelor.sdk.utils.logTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts enabled, so the first back press reaches this callback.
 */
internal class BackPressCallback(
    private val host: CaptureActivity,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() = handleBack()

    private fun handleBack() {
        logTag()

        // The emit runs in a launched coroutine, so forwarding the press below does not wait for
        // it.
        host.launch(Dispatchers.Main) {
            host.session.events.emit(Outcome3.Idle)
        }

        // Disable the callback before calling `onBackPressed` so that it is not dispatched back to this callback:
        if (isEnabled) {
            isEnabled = false

            // This will allow the next OnBackPressedCallback on the stack that is enabled to handle presses.
            host.onBackPressedDispatcher.onBackPressed()
        }
    }
}
