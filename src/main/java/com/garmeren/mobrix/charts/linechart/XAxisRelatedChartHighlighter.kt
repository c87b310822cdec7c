/*
 * Selects, among the candidate highlights, the one whose pixel x is nearest the touch x. The touch
 * y, axis and minSelectionDistance are ignored.
 */
package com.garmeren.mobrix.charts.linechart

import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.highlight.CombinedHighlighter
import com.github.mikephil.charting.highlight.Highlight

/***
 * Highlighter for combined charts that picks the highlight closest to the touched x position,
 * ignoring the y distance.
 */
class XAxisRelatedChartHighlighter(chart: CombinedChart) : CombinedHighlighter(chart, chart) {

    override fun getClosestHighlightByPixel(
        buffer: List<Highlight>,
        x: Float,
        y: Float,
        axis: YAxis.AxisDependency?,
        minSelectionDistance: Float
    ): Highlight? {
        var closerXDistance: Float? = null
        var closerHL: Highlight? = null

        buffer.forEach { hl ->
            val currentXDistance = Math.abs(x - hl.xPx)
            // Strict comparison keeps the earliest of tied candidates. For touch x 100 with
            // candidates at 90 and 110, the one at 90 wins. An empty buffer returns null.
            if (closerHL == null || closerXDistance!! > currentXDistance) {
                closerXDistance = currentXDistance
                closerHL = hl
            }
        }

        return closerHL
    }

}
