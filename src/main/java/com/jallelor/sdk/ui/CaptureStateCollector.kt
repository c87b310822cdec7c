/*
 * Reacts whenever the paused and resumed states match by ending capture and reporting the resumed
 * value.
 */
package com.jallelor.sdk.ui

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter

internal suspend fun CaptureActivity.collectCaptureState() {
    // The combine step emits once both flows have emitted, and again on every later change to
    // either one.
    pausedState.combine(resumedState) { a, b -> a to b }
        .filter { it.first == it.second }
        .collect { (_, resumed) ->
            stopCapturing()
            showUiControlButtons()
            viewModel.sendPTEvent(resumed)
        }
}
