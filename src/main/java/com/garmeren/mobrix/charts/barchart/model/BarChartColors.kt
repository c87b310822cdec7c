/*
 * Picks bar colors from either a themed default palette or a caller-supplied list, and wraps any
 * index into the chosen palette using modulo.
 */
package com.garmeren.mobrix.charts.barchart.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.GroupedColors

sealed class BarChartColors {
    data object Default : BarChartColors()
    /**
     * The list must not be empty, because its size is used as the modulo divisor.
     */
    data class Custom(val colors: List<Color>) : BarChartColors()

    // The default palette is indexed by the first argument, custom palettes by the second.
    @Composable
    open fun getColorAt(defaultIndex: Int, index: Int): Color {
        val indexToUse = when (this) {
            is Default -> defaultIndex
            else -> index
        }
        /**
         * With five colors, index 7 wraps to 7 % 5 = 2, the third color.
         */
        return getColors()[indexToUse % getColors().size]
    }

    @Composable
    fun getColors(): List<Color> {
        // The default palette leaves out the first color of the theme group.
        return when (this) {
            is Default -> GroupedColors.VerticalGrouping.Group01.colors.drop(1)
            is Custom -> colors
        }
    }
}
