/*
 * Receives layout coordinates and passes their measured height, in pixels, to setTooltipHeight
 * together with the shared tooltip-height state.
 */
package com.evnorix.rbcz.composable.common.components.spotlight

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

internal class TooltipHeightListener(private val tooltipHeight: MutableIntState) :
        (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        setTooltipHeight(tooltipHeight, coordinates.size.height)
    }
}
