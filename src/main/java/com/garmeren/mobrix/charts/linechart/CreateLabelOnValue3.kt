/*
 * Adapts a plain Float-to-String function to the chart library's ValueFormatter for value labels.
 */
package com.garmeren.mobrix.charts.linechart

import com.github.mikephil.charting.formatter.ValueFormatter

internal class CreateLabelOnValue3(
    private val labelFormatter: (Float) -> String,
) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return labelFormatter(value)
    }
}
