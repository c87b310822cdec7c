package com.garmeren.mobrix.design.expandablewidget

import androidx.compose.runtime.MutableState

internal class ExpandableToggleAction internal constructor(
    private val expandable: Boolean,
    private val onStateChange: ((Boolean) -> Unit)?, private val expandedDelegate: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // A non-expandable widget can still be collapsed if it is currently expanded.
        if (expandable || expandedDelegate.value) {
            expandedDelegate.value = !expandedDelegate.value
            // Read after the flip, so the callback receives the new expanded state; a null
            // callback skips notification.
            onStateChange?.invoke(expandedDelegate.value)
        }
    }
}
