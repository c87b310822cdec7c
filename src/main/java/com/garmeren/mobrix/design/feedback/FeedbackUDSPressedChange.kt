/*
 * Callback that copies each pressed-state change into a Compose MutableState, so readers
 * recompose.
 */
package com.garmeren.mobrix.design.feedback

import androidx.compose.runtime.MutableState

internal class FeedbackUDSPressedChange(private val pressed: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(isPressed: Boolean) {
        pressed.value = isPressed
    }
}
