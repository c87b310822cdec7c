/*
 * Resets a Compose Boolean error flag to false when invoked as a no-argument callback.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.activation

import androidx.compose.runtime.MutableState

private class ClearErrorActivationNotFinished(
    private val errorState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        errorState.value = false
    }
}
