/*
 * Drawable that fills one circle of a fixed radius and colour at the centre of its bounds. It
 * ignores alpha and colour-filter calls and always reports itself as translucent.
 */
package com.garmeren.mobrix.charts.linechart

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class IconDot(private val radius: Float, private val color: Int) : Drawable() {
    override fun draw(canvas: Canvas) {
        // Integer division rounds the centre down for odd sizes, so a width of 9 gives 4.0.
        val x = (this.bounds.width() / 2).toFloat()
        val y = (this.bounds.height() / 2).toFloat()

        val paint = Paint()
        paint.color = this.color
        canvas.drawCircle(x, y, this.radius, paint)
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
