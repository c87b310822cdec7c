/*
 * A bar data set that halves the colour index before the base lookup; getEntryIndex only forwards
 * to the base.
 */
package com.garmeren.mobrix.charts.barchart

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

internal class HorizontalBarDataSet(
    entries: List<BarEntry>,
    label: String,
) : BarDataSet(entries, label) {

    override fun getEntryIndex(e: BarEntry): Int {
        return super.getEntryIndex(e)
    }

    override fun getValueTextColor(index: Int): Int {
        // HorizontalBarChartRenderer passes i1 / 2. Buffer offset 8 gives 4 here and colour 2,
        // which matches entry 2.
        return super.getValueTextColor(index / 2)
    }
}
