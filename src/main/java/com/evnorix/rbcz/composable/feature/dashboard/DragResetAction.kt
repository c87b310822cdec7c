/*
 * Resets the drag offset to zero and clears the dragging flag, leaving draggedItem and
 * dragPosition unchanged.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.ui.geometry.Offset

internal class DragResetAction(
    private val state: DragTargetInfo,
) : () -> Unit {

    override fun invoke() {
        state.dragOffset = Offset.Zero
        state.isDragging = false
    }
}
