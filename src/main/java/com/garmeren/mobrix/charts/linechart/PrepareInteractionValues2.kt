package com.garmeren.mobrix.charts.linechart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet

/**
 * Filter on the indexed pair, where the index is ignored and only the data set's
 * isHighlightEnabled result counts.
 */
internal object PrepareInteractionValues2 : (Pair<Int, IBarLineScatterCandleBubbleDataSet<out Entry>>) -> Boolean {
    override fun invoke(data: Pair<Int, IBarLineScatterCandleBubbleDataSet<out Entry>>): Boolean {
        return data.second.isHighlightEnabled
    }
}
