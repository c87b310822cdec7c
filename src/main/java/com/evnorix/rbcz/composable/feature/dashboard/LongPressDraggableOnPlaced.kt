/*
 * Returns an onPlaced callback that stores the measured size, which the drag graphics layer uses
 * to centre and reveal itself.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

internal fun LongPressDraggableOnPlaced(targetSize: MutableState<IntSize>):
        (LayoutCoordinates) -> Unit = {

    targetSize.value = it.size
}
