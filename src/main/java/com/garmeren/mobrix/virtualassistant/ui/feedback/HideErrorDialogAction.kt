/*
 * Hides the error dialog by setting the shared Compose boolean state to false when invoked.
 */
package com.garmeren.mobrix.virtualassistant.ui.feedback

import androidx.compose.runtime.MutableState

internal class HideErrorDialogAction(private val showErrorDialogState: MutableState<Boolean>) :
    () -> Unit {

    override fun invoke(): Unit {
        showErrorDialogState.value = false
    }
}
