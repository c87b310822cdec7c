package com.garmeren.mobrix.design.transactionhistory

import androidx.compose.runtime.MutableState

/**
 * Sets the expanded state to true and notifies the optional [onStateChange] callback.
 */
internal class ExpandOnClickLambda(
    private val onStateChange: ((Boolean) -> Unit)?,
    private val expandedDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Set before notifying, so the callback already sees expanded as true; it never reports
        // false.
        expandedDelegate.value = true
        onStateChange?.invoke(true)
    }
}
