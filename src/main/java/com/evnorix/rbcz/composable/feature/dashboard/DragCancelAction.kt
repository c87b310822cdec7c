/*
 * Ends a drag by clearing the dragging flag and zeroing the accumulated drag offset; draggedItem
 * is left as is.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.ui.geometry.Offset

internal class DragCancelAction(
    private val state: DragTargetInfo,
) : () -> Unit {

    override fun invoke() {
        state.isDragging = false
        state.dragOffset = Offset.Zero
    }
}
