package com.garmeren.mobrix.qrcode.scanner

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * One L-shaped corner mark with its corner point at (0, [CornerData.radius]): one arm goes up and
 * one to the right, each [CornerData.length] long. Callers rotate it for the other corners.
 */
fun DrawScope.drawCorner(data: CornerData) {
    val path = Path().apply {
        moveTo(0f, data.radius - data.length)
        lineTo(0f, data.radius)
        lineTo(data.length, data.radius)
    }
    drawPath(path, data.color, style = data.style)
}
