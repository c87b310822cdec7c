package com.garmeren.mobrix.charts.linechart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet

/**
 * Returns null when the data set is not a LineDataSet or when its entries are null.
 */
internal object PrepareInteractionValues3 : (Pair<Int, IBarLineScatterCandleBubbleDataSet<out Entry>>) -> List<Highlight>? {
    override fun invoke(data: Pair<Int, IBarLineScatterCandleBubbleDataSet<out Entry>>): List<Highlight>? {
        val dataSetIndex = data.first
        // Every highlight takes the pair's index as its data set index, and dataIndex is always 0.
        return (data.second as? LineDataSet)?.entries?.map { Highlight(it.x, it.y, dataSetIndex).apply { dataIndex = 0 } }
    }
}
