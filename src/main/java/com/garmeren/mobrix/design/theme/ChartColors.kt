/*
 * Maps each graph tint entry to a composable lambda that reads its colour, so callers choose an
 * entry and resolve it with color() during composition.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/**
 * Define custom color names for use in code.
 */
enum class ChartColors(val getColor: @Composable () -> Color) {

    /**
     * Entries are declared out of numeric order, so ordinal and entries order run 5, 6, 3, 1, 2,
     * 4, then 7 to 12.
     */
    GRAPH_5_TINT({ ChartColors1.getColor() }),
    GRAPH_6_TINT({ ChartColors2() }),
    GRAPH_3_TINT({ ChartColors3() }),
    GRAPH_1_TINT({ ChartColors4() }),
    GRAPH_2_TINT({ ChartColors5.getColor() }),
    GRAPH_4_TINT({ ChartColors6.getColor() }),
    GRAPH_7_TINT({ ChartColors7.getColor() }),
    GRAPH_8_TINT({ ChartColors8.getColor() }),
    GRAPH_9_TINT({ ChartColors9.instance(currentComposer, 0) }),
    GRAPH_10_TINT({ ChartColors10.getColor() }),
    GRAPH_11_TINT({ ChartColors11.getColor() }),
    GRAPH_12_TINT({ ChartColors12() }),
    ;

    /** The colour in the current theme. */
    @Composable
    fun color(): Color = getColor()
}
