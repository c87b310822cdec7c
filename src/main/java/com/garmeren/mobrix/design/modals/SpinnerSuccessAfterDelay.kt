/*
 * Waits two seconds, then sets the shared spinner state to Success so Compose readers recompose.
 */
package com.garmeren.mobrix.design.modals

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.loader.SpinnerState
import kotlinx.coroutines.delay

class SpinnerSuccessAfterDelay(private val state: MutableState<SpinnerState>) {

    suspend fun run() {
        // If the calling coroutine is cancelled during this wait, the state is never set.
        delay(2000L)
        state.value = SpinnerState.Success
    }
}
