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

    override fun f(c: Canvas) {
        // q is saved and restored after the base draw, so n stands in for it only during super.f.
        val oldClipRectBounds = q
        q = n // swap the clip bounds while the base class draws
        super.f(c)
        q = oldClipRectBounds
    }
}
