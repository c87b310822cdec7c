/*
 * Extends the chart library's x-axis renderer so that each drawLabels pass, after the base labels,
 * paints a small dot on the bottom edge of the content area at every x-axis entry. drawDots turns
 * the entry values into pixels through the transformer, and drawDot paints each one.
 */
package com.garmeren.mobrix.charts.linechart

import android.graphics.Paint
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomXAxisRenderer(
    viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    trans: Transformer?
) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {

    /**
     * 8 / 2 is integer division, so each dot fills an 8-pixel box centred on x at contentBottom.
     */
    private fun drawDot(canvasSource: android.graphics.Canvas?, fakePositionX: Float) {
        val yPosition = mViewPortHandler.contentBottom()

        canvasSource?.run {
            val paint = Paint()
            paint.color = mGridPaint.color
            drawOval(
                fakePositionX - (8 / 2),
                yPosition - (8 / 2),
                fakePositionX + (8 / 2),
                yPosition + (8 / 2),
                paint
            )
        }
    }

    // Draws a small dot at the pixel position of every x-axis entry.
    private fun drawDots(c: android.graphics.Canvas) {
        if (mXAxis.C() && mXAxis.f()) {
            val saveId = c.save()
            // The buffer holds two floats per entry, so 3 entries need 6; it is reallocated only
            // when its size does not match.
            if (mRenderGridLinesBuffer.size != mAxis.mEntryCount * 2) {
                mRenderGridLinesBuffer = FloatArray(mXAxis.mEntryCount * 2)
            }
            val fakeAxes = mRenderGridLinesBuffer

            var i = 0
            // Fills both slots of each pair, so entries [1, 2, 3] give [1, 1, 2, 2, 3, 3]. Only
            // the even slots, which hold the x pixels after the transform, are read later.
            while (i < fakeAxes.size) {
                val xPosition =
                    mXAxis.mEntries[i / 2]
                fakeAxes[i] = xPosition
                fakeAxes[i + 1] = xPosition
                i += 2
            }

            mTrans.pointValuesToPixel(fakeAxes)
            // Sets the colour of mGridPaint, which drawDot copies, so this call must come before
            // the dots are drawn.
            setupGridPaint()
            mRenderGridLinesPath.reset()
            var j = 0
            while (j < fakeAxes.size) {
                drawDot(
                    c,
                    fakeAxes[j]
                )
                j += 2
            }

            c.restoreToCount(saveId)
        }
    }

    override fun drawLabels(c: android.graphics.Canvas?, pos: Float, anchor: MPPointF?) {
        super.drawLabels(c, pos, anchor)
        if (c != null) drawDots(c)
    }


}
