/*
 * Invoked with no arguments, sets the shared issue-solved Compose state to true.
 */
package com.garmeren.mobrix.virtualassistant.ui.feedback

import androidx.compose.runtime.MutableState

internal class MarkIssueSolvedAction(private val issueSolvedState: MutableState<Boolean>) :
    () -> Unit {

    override fun invoke(): Unit {
        issueSolvedState.value = true
    }
}
