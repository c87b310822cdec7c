package com.garmeren.mobrix.charts.linechart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import com.github.mikephil.charting.utils.Utils
import java.text.DecimalFormat
import java.text.Format
import java.text.NumberFormat

/**
 * Entry i of both provider lists belongs to data set i. formatsProvider must return at least as
 * many entries as lineMaxMinsProvider, or the lookup by index throws.
 */
internal class ChartLineUDSChart(
    context: Context,
    private val labelMaxMin: LabelMaxMin,
    private val lineMaxMinsProvider: () -> List<LineMaxMin?>,
    private val formatsProvider: () -> List<NumberFormat?>
) : CombinedChart(context) {

    /**
     * Both paints are assigned in init(), and onDraw reads them, so init() must run before the
     * first draw or access throws UninitializedPropertyAccessException.
     */
    lateinit var textPaint: TextPaint
    lateinit var backgroundPaint: Paint

    override fun drawMarkers(canvas: Canvas?) {
        super.drawMarkers(canvas)
        // When mIndicesToHighlight is null, only the base drawing is done.
        val mHighlightBuffer = mIndicesToHighlight ?: return
        // on below line we are getting additional highlight
        val additionalHighlightArray = ArrayList<AdditionalHighlight>()
        for (highlight in mHighlightBuffer) {
            // Highlights of other types are skipped in this pass.
            if (highlight is AdditionalHighlight) {
                additionalHighlightArray.add(highlight)
            }
        }
        for (currentHighlight in additionalHighlightArray) {
            val x = currentHighlight.x
            val y = currentHighlight.y * mAnimator.phaseY


            val pos = getTransformer(currentHighlight.axis).getPixelForValues(x, y)
            currentHighlight.setDraw(pos.x.toFloat(), pos.y.toFloat())
            val position = getMarkerPosition(currentHighlight)

            if (mViewPortHandler.isInBounds(position[0], position[1])) {
                mMarker.refreshContent(currentHighlight.entry, currentHighlight)
                mMarker.draw(canvas, position[0], position[1])
            }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val resource = lineMaxMinsProvider.invoke()
        for ((index, lineMaxMin) in resource.withIndex()) {
            // A null entry gives no labels for that line. The index still advances, so later lines
            // keep their own colour and format.
            if (lineMaxMin == null) continue

            // vertical and horizontal padding of the max and min label background
            val paddingPeak = Utils.convertDpToPixel(4f)
            // corner radius of the max and min label background
            val radius = Utils.convertDpToPixel(8f)
            // get the color of the current line, or 0 when there is none
            val fillColor = (data as CombinedData).colors.getOrNull(index) ?: 0

            // The seed evaluates to 2001710321 + 130408464 + 61 = 2132118846, which is below
            // Int.MAX_VALUE, so there is no overflow. A fallback DecimalFormat is built on each
            // draw.
            val format: Format = formatsProvider()[index]
                ?: DecimalFormat(String(decodeFallbackPattern(2001710321 - -130408464 + 61)).intern())

            // set the color of TextPaint with the fill color of current entry
            textPaint.color = fillColor
            // The min label sits above its value. The box's bottom edge is the value's pixel y and
            // the box extends textHeight + 2 * paddingPeak upward. With textHeight 30 and
            // paddingPeak 10, the box spans y-50 to y and the baseline is y-10.
            if (lineMaxMin.min) {
                val entry = ((data as CombinedData).dataSets[index] as IBarLineScatterCandleBubbleDataSet<*>).yMin

                val coords = FloatArray(2)
                // Only the y slot is used. x stays 0 because the label's horizontal position comes
                // from mViewPortHandler.contentRight().
                coords[1] = entry
                b2.pointValuesToPixel(coords)
                val text: String = format.format(entry)
                val textWidth =
                    Utils.calcTextWidth(textPaint, text)
                val textHeight =
                    Utils.calcTextHeight(textPaint, text)

                canvas.drawRoundRect(
                    mViewPortHandler.contentRight()
                            - textWidth.toFloat() - 2f * paddingPeak, coords[1] - textHeight - 2f * paddingPeak,
                    mViewPortHandler
                        .contentRight(), coords[1],
                    radius,
                    radius,
                    backgroundPaint
                )
                // draw the min label for the current line
                canvas
                    .drawText(
                        text, mViewPortHandler
                            .contentRight()
                                - textWidth.toFloat() - paddingPeak, coords[1] - paddingPeak,
                        textPaint
                    )
            }

            // The max label hangs below its value. The box runs from coords[1] down by
            // spaceForBorder, and the baseline is textHeight + paddingPeak below the top.
            if (lineMaxMin.max) {

                val entry = ((data as CombinedData).dataSets[index] as IBarLineScatterCandleBubbleDataSet<*>).yMax
                val text: String = format.format(entry)

                val textWidth =
                    Utils.calcTextWidth(textPaint, text)

                val textHeight =
                    Utils.calcTextHeight(textPaint, text).toFloat()

                val spaceForBorder = textHeight + 2f * paddingPeak
                // convert the Y axis value and the lower bound into pixels
                val coords = FloatArray(4)
                coords[1] = entry
                // b1.axisMinimum goes through the same conversion as the value, so both are compared in
                // pixels.
                coords[3] = b1.axisMinimum
                b2.pointValuesToPixel(coords)


                // if there is not enough room below the value, shift the label up so that it ends at the lower bound
                if (coords[3] - coords[1] < spaceForBorder) {
                    // This is equal to coords[3] - spaceForBorder. With coords[3] = 500, coords[1]
                    // = 480 and a spaceForBorder of 50, the top becomes 450 and the box ends
                    // exactly at 500.
                    coords[1] = coords[1] - spaceForBorder + (coords[3] - coords[1])
                }

                // draw the max label bg for the current line
                canvas
                    .drawRoundRect(
                        mViewPortHandler.contentRight()
                                - textWidth.toFloat() - 2f * paddingPeak,
                        coords[1],
                        mViewPortHandler.contentRight(),
                        coords[1] + spaceForBorder,
                        radius,
                        radius,
                        backgroundPaint
                    )
                // draw the max label for the current line
                canvas.drawText(
                    text,
                    mViewPortHandler
                        .contentRight()
                            - textWidth.toFloat() - paddingPeak,
                    coords[1] + textHeight + paddingPeak,
                    textPaint
                )
            }
        }
    }

    override fun init() {
        super.init()

        textPaint = TextPaint()
        textPaint.isAntiAlias = true
        textPaint.textSize = labelMaxMin.textSize
        // A null typeface keeps the TextPaint default.
        labelMaxMin.typeface?.let {
            textPaint.typeface = it
        }
        backgroundPaint = Paint()
        backgroundPaint.color = labelMaxMin.startValue
        // setAlpha must follow setColor, because setting the colour also replaces its alpha.
        backgroundPaint.alpha = labelMaxMin.endValue

    }

    // builds the pattern used when no number format is given for a line
    private fun decodeFallbackPattern(seed: Int): CharArray {
        // Only cs[3] reads the seed, and every other slot is derived from an already-filled slot.
        // Xor with 0 copies a character, so the assignment order cannot change.
        val cs = CharArray(8)
        cs[3] = (0xffff8d1d.toInt() xor seed).toChar()
        cs[2] = (cs[3].code xor 0).toChar()
        cs[4] = (cs[2].code xor 0x13).toChar()
        cs[0] = (cs[3].code xor 0).toChar()
        cs[1] = (cs[0].code xor 0xf).toChar()
        cs[7] = (cs[4].code xor 0x13).toChar()
        cs[5] = (cs[1].code xor 2).toChar()
        cs[6] = (cs[0].code xor 0).toChar()
        return cs
    }
}
