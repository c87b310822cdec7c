/*
 * Performs the same two-second wait and Success write as SpinnerSuccessAfterDelay.
 */
package com.garmeren.mobrix.design.modals

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.loader.SpinnerState
import kotlinx.coroutines.delay

class SpinnerSuccessAfterDelaySecond(private val state: MutableState<SpinnerState>) {

    suspend fun run() {
        delay(2000L)
        // Overwrites whatever value the state holds, even if another writer changed it during the
        // wait.
        state.value = SpinnerState.Success
    }
}
