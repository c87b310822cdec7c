package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Line and fill colours of the small line charts, one pair for each trend: the line in the trend's
 * colour and the area under it in a pale tint of the same colour.
 */
@Immutable
class UnifiedDesignSystemChartColors(
    val positiveLine: Color,
    val positiveFill: Color,
    val negativeLine: Color,
    val negativeFill: Color,
    val neutralLine: Color,
    val neutralFill: Color,
)
