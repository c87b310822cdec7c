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
        // A new highlight is set only if it differs from the last one by equalTo() or by y. A null or
        // repeated tap falls through and clears the highlight.
        if (high != null && (!high.equalTo(mLastHighlighted) || high.y != mLastHighlighted.y)) {
            mChart.highlightValue(high, true)
            mLastHighlighted = high
        } else {
            // remove on second click
            mChart.highlightValue(null, true)
            mLastHighlighted = null
        }
    }
}
