package com.garmeren.mobrix.design.location

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

/**
 * [dp] in pixels on the screen of [context].
 */
internal fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

/**
 * Draws [text] with [paint] centred across [width] and centred on the canvas's height.
 */
internal fun Canvas.drawCenteredText(paint: Paint, text: String, width: Int) {
    val textWidth = paint.measureText(text)
    val metrics = paint.fontMetrics
    val baseline = height / 2f - (metrics.ascent + metrics.descent) / 2f
    drawText(text, (width - textWidth) / 2f, baseline, paint)
}
