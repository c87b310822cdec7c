/*
 * Draws value labels and icons for horizontal bar charts. It reads each bar's pixel edges from the
 * base renderer's mBarBuffers, one buffer per data set, with four values per bar: left, top,
 * right, bottom. drawValues handles non-stacked data sets itself and hands stacked ones to the
 * base class. Labels for non-negative values go past the bar's right end and labels for negative
 * values go before its left end. heightSampleChars supplies the sample text used to measure label
 * height.
 */
package com.garmeren.mobrix.charts.barchart

import android.graphics.Canvas
import android.graphics.drawable.Drawable

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

internal class HorizontalBarChartRenderer(
    provider: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : com.github.mikephil.charting.renderer.HorizontalBarChartRenderer(provider, animator, viewPortHandler) {

    /**
     * Draws the value labels and icons of the bars, centred vertically on each bar.
     * Stacked data sets are drawn by the base renderer.
     */
    override fun drawValues(c: Canvas?) {
        if (isDrawingValuesAllowed(mChart)) {
            val dataSets: List<IBarDataSet> = mChart.barData.dataSets
            // Gap in pixels between the bar end and its label, used by both offsets below.
            val valueOffsetPlus = Utils.convertDpToPixel(5f)
            val drawValueAboveBar: Boolean = mChart.isDrawValueAboveBarEnabled

            // The group index selects both the data set and its matching buffer in mBarBuffers.
            for (group in 0 until (mChart.barData).dataSetCount) {
                val dataSet = dataSets[group]
                // Skipping here happens before MPPointF.getInstance, so no pooled point is taken
                // for a skipped group.
                if (!shouldDrawValues(dataSet)) continue

                val isInverted = mChart.isInverted(dataSet.axisDependency)

                applyValueTextStyle(dataSet)
                // Half the sample text height is added to centerY further down, which lowers the
                // text baseline so the label sits vertically centred on the bar.
                val valueTextHeight: Float =
                    Utils.calcTextHeight(mValuePaint, String(heightSampleChars((0x7ea1de5b xor 0x2232b3d) - 29)).intern()).toFloat() / 2f
                val formatter = dataSet.valueFormatter

                // get the buffer
                val buffer = mBarBuffers[group]

                val iconsOffset: MPPointF = MPPointF.getInstance(dataSet.iconsOffset)
                // The offsets are held in dp and converted to pixels here. The same pooled point
                // is used for every bar in the group.
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x)
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y)

                if (!dataSet.isStacked) {
                    // Each bar takes four buffer values, so i1 / 4 is the entry index. The limit
                    // is the buffer size scaled by mAnimator.phaseX.
                    for (i1 in 0 until (buffer.buffer.size * mAnimator.phaseX).toInt() step 4) {
                        // vertical centre of the bar
                        val centerY = (buffer.buffer[i1 + 3] + buffer.buffer[i1 + 1]) / 2f
                        // The first bar failing mViewPortHandler.isInBoundsTop ends the loop, and no later
                        // bar is drawn.
                        if (!mViewPortHandler.isInBoundsTop(buffer.buffer[i1 + 1])) {
                           break
                        }

                        // Bars whose left edge lies outside the view horizontally, or whose top
                        // edge lies below the bottom bound, are skipped, and the loop moves on to
                        // the next bar.
                        if (!mViewPortHandler.isInBoundsX(buffer.buffer[i1]) || !mViewPortHandler.isInBoundsBottom(
                                buffer.buffer[i1 + 1]
                            )
                        ) {
                            continue
                        }
                        val entry: BarEntry = dataSet.getEntryForIndex(i1 / 4)
                        val value: Float = entry.y
                        val formattedValue: String = formatter.getBarLabel(entry)
                        val formattedValueLength = Utils.calcTextWidth(mValuePaint, formattedValue).toFloat()
                        // Bar length in pixels (right − left), used to move negative-value labels
                        // to the bar's left end.
                        val valueTextLength = buffer.buffer[i1 + 2] - buffer.buffer[i1]
                        var posOffset: Float =
                            if (drawValueAboveBar) valueOffsetPlus else -(formattedValueLength + valueOffsetPlus)
                        var negOffset: Float =
                            if (drawValueAboveBar) -(formattedValueLength + valueOffsetPlus) else valueOffsetPlus
                        // An inverted axis flips the sides. With label width 40 and posOffset 5,
                        // posOffset becomes −5 − 40 = −45.
                        if (isInverted) {
                            posOffset = -posOffset - formattedValueLength
                            negOffset = -negOffset - formattedValueLength
                        }
                        // Example for a negative value with drawValueAboveBar set and label width
                        // 40: left = 100 and right = 300 give x = 300 + (−45 − 200) = 55. The
                        // label then ends 5 px before the left edge.
                        if (dataSet.isDrawValuesEnabled) {
                            drawValue(
                                c,
                                formattedValue,
                                buffer.buffer[i1 + 2] + (if (value >= 0f) posOffset else negOffset - valueTextLength),
                                centerY + valueTextHeight,
                                dataSet.getValueTextColor(i1 / 2)
                            )
                        }
                        if (entry.icon != null && dataSet.isDrawIconsEnabled) {
                            val icon: Drawable? = entry.icon
                            // Unlike the label, the icon position for negative values does not
                            // subtract the bar length.
                            val px =
                                buffer.buffer[i1 + 2] + (if (value >= 0f) posOffset else negOffset) + iconsOffset.x
                            val py = centerY + iconsOffset.y
                            val dx = icon?.intrinsicWidth ?: 0
                            val dy = icon?.intrinsicHeight ?: 0
                            if (icon != null) {
                                Utils.drawImage(c, icon, px.toInt(), py.toInt(), dx, dy)
                            }
                        }
                    }
                } else {
                    // Stacked data sets fall through to the base class's drawValues with the same
                    // canvas.
                    super.drawValues(c)
                }
                // Returns the point obtained from MPPointF.getInstance once per group.
                MPPointF.recycleInstance(iconsOffset)
            }
        }
    }

    /**
     * Returns two characters: the first comes from the seed, and the second differs from it only
     * in the lowest bit.
     */
    private fun heightSampleChars(seed: Int): CharArray {
        val cs = CharArray(2)
        cs[0] = (0xfffff578.toInt() xor seed).toChar()
        cs[1] = (cs[0].code xor 1).toChar()
        return cs
    }

}
