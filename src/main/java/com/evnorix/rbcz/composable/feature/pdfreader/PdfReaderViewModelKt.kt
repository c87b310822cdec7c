package com.evnorix.rbcz.composable.feature.pdfreader

import android.graphics.RectF
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle

fun PDRectangle.toScreenRect(
    pageHeight: Float,
    scale: Int,
): RectF {
    // Flip the y axis against the page height and multiply all coordinates by scale
    val scaledX1 = this.lowerLeftX * scale
    // Y is flipped against the page height: with pageHeight 800, scale 2 and upperRightY of 700, this
    // gives 200.
    val scaledY1 = (pageHeight - this.upperRightY) * scale
    val scaledX2 = this.upperRightX * scale
    val scaledY2 = (pageHeight - this.lowerLeftY) * scale

    return RectF(
        scaledX1,
        scaledY1,
        scaledX2,
        scaledY2,
    )
}
