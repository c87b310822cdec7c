/*
 * Bundles a color, a Compose DrawStyle and four float sizes used to draw a corner.
 */
package com.garmeren.mobrix.qrcode.scanner

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawStyle

data class CornerData(
    val color: Color,
    val style: DrawStyle,
    val length: Float,
    val strokeWidth: Float,
    val radius: Float,
    val offset: Float
)
