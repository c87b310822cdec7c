package com.jallelor.sdk.drawing

import android.graphics.PointF

/**
 * A Function1 implementation that draws a point into two shapes of an AnimatedContainer,
 * mirrored on the x axis in one and on the y axis in the other.
 */
internal class PointPathDrawer(private val view: AnimatedContainer) : (PointF) -> Unit {
    override fun invoke(point: PointF) {
        drawMirroredPoint(point)
    }

    private fun drawMirroredPoint(point: PointF) {
        drawPoint(point)
    }

    private fun drawPoint(point: PointF) {
        // xShape gets the point with x negated and yShape with y negated, so (3, 4) gives (-3, 4)
        // and (3, -4).
        view.xShape.drawPoint(-point.x, point.y)
        view.yShape.drawPoint(point.x, -point.y)
        view.invalidate()
    }
}
