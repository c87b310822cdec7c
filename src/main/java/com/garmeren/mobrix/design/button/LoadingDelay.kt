package com.garmeren.mobrix.design.button

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Switches the loading state on for two seconds, then off again.
internal suspend fun MutableState<Boolean>.loadingDelay() {
    ComposableSingletonsButtonsKt3.updateLoading(this, true)
    // Cancelling during this wait skips the reset below, leaving the state true.
    delay(2000L)
    ComposableSingletonsButtonsKt3.updateLoading(this, false)
}
