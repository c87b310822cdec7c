/*
 * Invoked with no arguments, resets the shared issue-solved Compose state to false.
 */
package com.garmeren.mobrix.virtualassistant.ui.feedback

import androidx.compose.runtime.MutableState

internal class MarkIssueUnsolvedAction(private val issueSolvedState: MutableState<Boolean>) :
    () -> Unit {

    override fun invoke(): Unit {
        issueSolvedState.value = false
    }
}
