/*
 * Captures every chart setting and turns them into a function that builds a SetChart when given an
 * Android Context. The settings include the axes and their colours, the combined data, the
 * selection callback, the interaction flag, highlights grouped by x value, and the label and
 * max/min providers. The work is done by buildSetChart, and this class only stores the values
 * until a Context is available.
 */
package com.garmeren.mobrix.charts.linechart

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.highlight.Highlight
import com.garmeren.mobrix.charts.linechart.models.ChartEntry
import com.garmeren.mobrix.charts.linechart.models.HorizontalAxis
import com.garmeren.mobrix.charts.linechart.models.VerticalAxis
import java.text.NumberFormat

internal class ChartLineUDSInternal12(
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
    private val labelMaxMin: LabelMaxMin,
    private val getMaxMin: () -> List<LineMaxMin>,
    private val getNumberFormat: () -> List<NumberFormat>,
) : (Context) -> SetChart {
    /**
     * Arguments are positional, and several neighbours share a type, such as the four nullable
     * axis colours. Swapping two of them would still compile but would paint the wrong axis.
     * getMaxMin and getNumberFormat are passed uncalled, so their lists are read whenever
     * buildSetChart invokes them rather than fixed here.
     */
    override fun invoke(context: Context): SetChart {
        return buildSetChart(
            context,
            horizontalAxis,
            verticalAxisLeft, verticalAxisRight,
            data,
            horizontalAxisColor, horizontalAxisLabelColor,
            verticalAxisLeftColor, verticalAxisLeftLabelColor,
            verticalAxisRightColor, verticalAxisRightLabelColor,
            onChartValueSelectedPerDataSetIndex,
            enableInteractions,
            dataPerXValue,
            labelMaxMin,
            getMaxMin,
            getNumberFormat
        )
    }
}
