/*
 * Supplies a do-nothing listener for bar selections; because it accepts null, a cleared selection
 * is ignored too.
 */
package com.garmeren.mobrix.charts.barchart

import com.garmeren.mobrix.charts.barchart.model.BarChartSelection

internal object SelectionLambda : (BarChartSelection?) -> Unit {
    override fun invoke(selection: BarChartSelection?) = onSelection(selection)

    // The example ignores selections.
    private fun onSelection(selection: BarChartSelection?) {
    }
}
