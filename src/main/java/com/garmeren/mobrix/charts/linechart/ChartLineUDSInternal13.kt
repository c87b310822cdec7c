/*
 * Holds chart settings and applies them to an existing SetChart by calling its setupChart method.
 * It takes the same settings as ChartLineUDSInternal12 but has no label max/min or number-format
 * provider. Unlike ChartLineUDSInternal12, it configures an existing chart instead of building one
 * from a Context.
 */
package com.garmeren.mobrix.charts.linechart

import androidx.compose.ui.graphics.Color
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.highlight.Highlight
import com.garmeren.mobrix.charts.linechart.models.ChartEntry
import com.garmeren.mobrix.charts.linechart.models.HorizontalAxis
import com.garmeren.mobrix.charts.linechart.models.VerticalAxis

internal class ChartLineUDSInternal13(
    private val horizontalAxis: HorizontalAxis?,
    private val verticalAxisLeft: VerticalAxis?,
    private val verticalAxisRight: VerticalAxis?,
    private val data: CombinedData,
    private val horizontalAxisColor: Color,
    private val horizontalAxisLabelColor: Color,
    private val verticalAxisLeftColor: Color?,
    private val verticalAxisLeftLabelColor: Color?,
    private val verticalAxisRightColor: Color?,
    private val verticalAxisRightLabelColor: Color?,
    private val onChartValueSelectedPerDataSetIndex: (List<Pair<Int, ChartEntry>>) -> Unit,
    private val enableInteractions: Boolean,
    private val dataPerXValue: Map<Float, List<Highlight>>,
    private val getMaxMin: () -> List<LineMaxMin>,
) : (SetChart) -> Unit {
    override fun invoke(chart: SetChart) {
        // The same-typed colour arguments make their order matter. getMaxMin goes in as a
        // function, so setupChart decides when its values are read.
        chart.setupChart(
            horizontalAxis,
            verticalAxisLeft, verticalAxisRight,
            data,
            horizontalAxisColor, horizontalAxisLabelColor,
            verticalAxisLeftColor, verticalAxisLeftLabelColor,
            verticalAxisRightColor, verticalAxisRightLabelColor,
            onChartValueSelectedPerDataSetIndex,
            enableInteractions,
            dataPerXValue,
            getMaxMin,
        )
    }
}
