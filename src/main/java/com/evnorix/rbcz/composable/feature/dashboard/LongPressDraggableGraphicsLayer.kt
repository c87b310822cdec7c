/*
 * Builds a graphics-layer block that enlarges the layer by 1.3 and moves it to follow the drag,
 * using the size recorded at placement.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntSize
import kotlin.math.max

internal fun LongPressDraggableGraphicsLayer(
    state: DragTargetInfo,
    targetSize: MutableState<IntSize>
): GraphicsLayerScope.() -> Unit {

    return {
        val offset = (state.dragPosition + state.dragOffset)
        val size = targetSize.value

        scaleX = 1.3f
        scaleY = 1.3f
        alpha = if (size == IntSize.Zero) 0f else .9f

        // Centres the layer on the pointer horizontally: x 300 with width 200 gives 200.
        translationX = offset.x - (size.width / 2)
        translationY = max(
            a = offset.y - (size.height * 4),
            b = EdgeSpacing.value // keeps the dragged item from moving above the top edge
        )
    }
}
