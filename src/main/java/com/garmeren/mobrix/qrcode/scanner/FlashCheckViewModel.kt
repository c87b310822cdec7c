/*
 * Keeps whether the flash is available and whether it is on as Compose state, so composables that
 * read them recompose when they change. Both values start false.
 */
package com.garmeren.mobrix.qrcode.scanner

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class FlashCheckViewModel : ViewModel() {
    private val flashAvailable = mutableStateOf(false)
    private val flashEnabled = mutableStateOf(false)

    fun isFlashEnabled(): Boolean = flashEnabled.value
    fun isFlashAvailable(): Boolean = flashAvailable.value

    /**
     * Flips the current value, so two calls in a row restore the starting state.
     */
    fun toggleFlash() = setFlashEnabled(!isFlashEnabled())
    fun setFlashAvailable(available: Boolean) =
        applyFlashAvailable(available = available)
    private fun setFlashEnabled(enabled: Boolean) {
        flashEnabled.value = enabled
    }
    private fun applyFlashAvailable(available: Boolean) = run {
        flashAvailable.value = available
    }
}
