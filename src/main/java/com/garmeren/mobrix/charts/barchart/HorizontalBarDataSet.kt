package com.garmeren.mobrix.charts.barchart

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

internal class HorizontalBarDataSet(
    entries: List<BarEntry>,
    label: String,
) : BarDataSet(entries, label) {

    override fun d(e: BarEntry): Int {
        return super.d(e)
    }

    /**
     * The renderer passes i1 / 2, so halving gives i1 / 4, the entry index.
     */
    override fun y(index: Int): Int {
        return super.y(index / 2)
    }
}
