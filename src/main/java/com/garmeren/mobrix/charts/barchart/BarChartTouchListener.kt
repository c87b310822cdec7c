package com.garmeren.mobrix.charts.barchart

import android.view.MotionEvent

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.BarLineChartTouchListener

/**
 * Touch listener for bar charts that toggles the highlight of a tapped bar.
 */
internal class BarChartTouchListener(
    chart: BarChart,
) : BarLineChartTouchListener(
    chart,
    chart.viewPortHandler.matrixTouch,
    3f,
) {

    /**
     * inject custom code here on highlight command - toggle selected state
     */
    override fun performHighlight(high: Highlight?, e: MotionEvent?) {
        // A new highlight is set only if it differs from the last one by a() or by j(). A null or
        // repeated tap falls through and clears the highlight.
        if (high != null && (!high.a(mLastHighlighted) || high.j() != mLastHighlighted.j())) {
            mChart.t(high, true)
            mLastHighlighted = high
        } else {
            // remove on second click
            mChart.t(null, true)
            mLastHighlighted = null
        }
    }
}
