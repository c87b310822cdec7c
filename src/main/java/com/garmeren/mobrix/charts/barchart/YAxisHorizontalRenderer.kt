package com.garmeren.mobrix.charts.barchart

import android.graphics.Canvas

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRendererHorizontalBarChart
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

internal class YAxisHorizontalRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    trans: Transformer
) : YAxisRendererHorizontalBarChart(viewPortHandler, yAxis, trans) {

    override fun drawZeroLine(c: Canvas) {
        // mLimitLineClippingRect is saved and restored after the base draw, so
        // mZeroLineClippingRect stands in for it only during super.drawZeroLine.
        val oldClipRectBounds = mLimitLineClippingRect
        mLimitLineClippingRect = mZeroLineClippingRect // swap the clip bounds while the base class draws
        super.drawZeroLine(c)
        mLimitLineClippingRect = oldClipRectBounds
    }
}
