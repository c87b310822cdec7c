/*
 * Pairs a data set with its index, giving the Pair input that PrepareInteractionValues2 and
 * PrepareInteractionValues3 take, so the index survives filtering.
 */
package com.garmeren.mobrix.charts.linechart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet

internal object PrepareInteractionValues1 : (Int, IBarLineScatterCandleBubbleDataSet<out Entry>) -> Pair<Int, IBarLineScatterCandleBubbleDataSet<out Entry>> {
    override fun invoke(index: Int, dataSet: IBarLineScatterCandleBubbleDataSet<out Entry>) = index to dataSet
}
