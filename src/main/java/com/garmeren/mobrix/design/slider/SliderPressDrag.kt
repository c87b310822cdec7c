package com.garmeren.mobrix.design.slider

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

/**
 * We update the rawOffset value when the user presses somewhere on the slider:
 * the delta passed to [DragScope.dragBy] is the new value minus the current one.
 */
private suspend fun DragScope.sliderPressDrag(
    isRtl: Boolean,
    maxPx: Float,
    pos: Offset,
    rawOffset: State<Float>
) {
    // In RTL the position counts from the right edge: maxPx 300, x 100 gives 200.
    var delta = if (isRtl) maxPx - pos.x else pos.x
    // dragBy takes a change, not a target position.
    delta -= rawOffset.value
    dragBy(delta)
}
