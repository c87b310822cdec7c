/*
 * Draws a portfolio's value history as a smooth line chart, with compact value labels on the
 * vertical axis and the first and last dates on the horizontal axis. PortfolioChart turns each
 * data point into an entry whose x is milliseconds since the first date and whose y is the value
 * as a float, then passes the entries to ChartLineUDS. buildDateLabels places the two date labels
 * at the same offsets, and formatAxisValue shortens large vertical-axis numbers.
 */
package com.evnorix.rbcz.composable.feature.portfolio

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.charts.linechart.ChartLineUDS
import com.garmeren.mobrix.charts.linechart.LineChartUDSState
import com.garmeren.mobrix.charts.linechart.models.AxisParameters
import com.garmeren.mobrix.charts.linechart.models.ChartEntry
import com.garmeren.mobrix.charts.linechart.models.ChartProperties
import com.garmeren.mobrix.charts.linechart.models.HorizontalAxis
import com.garmeren.mobrix.charts.linechart.models.LabelValue
import com.garmeren.mobrix.charts.linechart.models.Labels
import com.garmeren.mobrix.charts.linechart.models.UDSChart
import com.garmeren.mobrix.charts.linechart.models.VerticalAxis
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.data.mch.model.response.PortfolioChartData
import com.evnorix.rbcz.util.FormattingUtils
import java.math.BigDecimal
import kotlin.math.abs

@Composable
fun PortfolioChart(chartData: List<PortfolioChartData>) {

    // A line needs at least two points, so with fewer nothing is drawn; this also keeps
    // buildDateLabels from indexing an empty list.
    if(chartData.size < 2) return

    // x positions are offsets from the first date, computed in float precision
    val dateStartPosition = chartData[0].date.time.toFloat()

    val points = chartData
        .map {
            ChartEntry(
                it.date.time - dateStartPosition,
                it.value.toFloat()
            )
        }

    // The min and max values key the remember below, so the label lambda is rebuilt only when the
    // value range changes.
    val yMinValue = chartData.minBy { it.value }.value
    val yMaxValue = chartData.maxBy { it.value }.value

    ChartLineUDS(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = UnifiedDesignSystemTheme.spaces.vertical, horizontal = UnifiedDesignSystemTheme.spaces.horizontal)
            .height(140.dp),
        state = LineChartUDSState.Default(
            data = listOf(
                UDSChart.UDSChartPrimary(points, ChartProperties(smooth = true))
            ),
            verticalAxis = VerticalAxis(
                parameters = AxisParameters(
                    labels = Labels.ValueLabelLambda(
                        formatLabel = remember(yMaxValue, yMinValue){
                            {
                                formatAxisValue(it, abs(yMaxValue - yMinValue))
                            }
                        },
                    )
                )
            ),
            horizontalAxis = HorizontalAxis(
                parameters = AxisParameters(
                    labels = Labels.ValueLabels(
                        values = buildDateLabels(
                            dateStartPosition = dateStartPosition,
                            data = chartData
                        ),
                        labelsCount = 2
                    )
                ),
                showLabels = true,
            ),
        ),
    )
}

@Preview
@Composable
private fun PortfolioChartPreview() {
    UnifiedDesignSystemTheme {
        // An empty list hits the early return, so this preview renders nothing inside the theme.
        PortfolioChart(chartData = emptyList())
    }
}

/**
 * Label positions are computed the same way as the chart entries, so the labels line up with the
 * first and last points; data must hold at least one item.
 */
fun buildDateLabels(dateStartPosition: Float, data: List<PortfolioChartData>): ArrayList<LabelValue> {
    val firstDate = data[0].date
    val lastDate = data[data.size - 1].date

    return arrayListOf(
        LabelValue(
            value = FormattingUtils.getMediumDate().format(firstDate),
            position = firstDate.time - dateStartPosition
        ),
        LabelValue(
            value = FormattingUtils.getMediumDate().format(lastDate),
            position = lastDate.time - dateStartPosition
        )
    )
}

fun formatAxisValue(value: Float, range: Double): String {

    return when {
        // At least one million in magnitude gives millions with two decimals, so 2,500,000 becomes
        // 2.50 followed by a two-character suffix.
        abs(value)/ 1_000_000.toFloat() >= 1 -> "${FormattingUtils.formatFixed(
            BigDecimal((value / 1_000_000.toFloat()).toString()), 2
        )}" + run {
            // The second character is set first because the first one is derived from it by XOR.
            val cs = CharArray(2)
            cs[1] = (0x3d28 xor 0x3d65).toChar()
            cs[0] = (cs[1].code xor 0x6d).toChar()
            String(cs).intern()
        }
        // At least ten thousand in magnitude gives thousands with zero fraction digits, so 25,000
        // becomes 25 plus its own suffix; smaller values fall through to the plain whole-number
        // format.
        abs(value)/ 10_000.toFloat() >= 1 -> "${FormattingUtils.formatFixed(
            BigDecimal((value / 1_000.toFloat()).toString()), 0
        )}" + run {
            val cs = CharArray(2)
            cs[1] = (0x5635 xor 0x5641).toChar()
            cs[0] = (cs[1].code xor 0x54).toChar()
            String(cs).intern()
        }
        else -> FormattingUtils.formatFixed(BigDecimal(value.toString()),0)
    }
}
