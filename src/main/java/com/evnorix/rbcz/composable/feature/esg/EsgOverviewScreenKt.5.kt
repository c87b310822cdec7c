package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.github.mikephil.charting.formatter.ValueFormatter
import com.garmeren.mobrix.charts.barchart.BarChartUDS
import com.garmeren.mobrix.charts.barchart.model.AxisConfiguration
import com.garmeren.mobrix.charts.barchart.model.BarChartColors
import com.garmeren.mobrix.charts.barchart.model.BarChartConfiguration
import com.garmeren.mobrix.charts.barchart.model.BarChartData
import com.garmeren.mobrix.charts.barchart.model.BarChartEntry
import com.garmeren.mobrix.charts.barchart.model.BarChartGroup
import com.garmeren.mobrix.charts.barchart.model.BarChartOrientation
import com.garmeren.mobrix.charts.barchart.model.BarChartState
import com.garmeren.mobrix.charts.message.ChartMessage
import com.garmeren.mobrix.charts.message.ChartMessageLocalizer
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.evnorix.rbcz.composable.feature.pfm.MonthChip
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

// Header content of the CO2 bottom sheet.
private val bottomSheetHeaderLambda: @Composable () -> Unit
    @Composable get() = {
        ContentColumn {
            Headline1(
                modifier = Modifier.fillMaxWidth(),
                style = Headline1.Style.Secondary,
                textAlign = TextAlign.Start,
                text = Localizer.Res(R.string.esg_co2_sheet_title)
            )
        }
    }

@Composable
private fun BarChartWidget(barChartEntries: List<BarChartMonthsData>, monthsList: List<MonthChip>?) {
    val unit = stringResource(R.string.esg_co2_label_unit_kg)
    // With no month list, nothing is rendered at all, not even the empty message.
    if (monthsList != null) {
        // An empty list gives 0, which leads to the empty-chart message below.
        val maxValue = barChartEntries.maxOfOrNull { it.value } ?: 0f
        // The chart is drawn only when some value is above zero; all-zero or negative data shows
        // the empty message instead.
        val state = if (maxValue > 0f) {
            // Entries keep the order of barChartEntries; the index becomes the x position that the
            // horizontal formatter reads back.
            val entries = barChartEntries.mapIndexed { index, entry -> BarChartEntry(index, entry.value) }
            val colors = BarChartColors.Custom(listOf(UnifiedDesignSystemTheme.colors.chart.primary))
            val horizontalAxis = AxisConfiguration.Horizontal(
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Each bar's x value is its list index, so the axis value converts back to
                        // an index into barChartEntries to find that bar's month.
                        return FormattingUtils.formatMonth(DateUtils.toDate(barChartEntries[value.toInt()].month))
                    }
                }
            )
            val verticalFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val formatted = String.format(String(formatChars((0x180a553d xor 0x7df644ae) + 107)).intern(), value)
                    // The vertical axis label is the formatted value, then one separator
                    // character, then the kilogram unit string.
                    return formatted + String(charArrayOf((0xffffb42a.toInt() xor 0xffffb40a.toInt()).toChar())).intern() + unit
                }

                // Builds the format pattern for axis values.
                private fun formatChars(seed: Int): CharArray {
                    val cs = CharArray(4)
                    // cs[3] comes from the seed, and the other three characters are each derived
                    // from cs[3], so it must be set first.
                    cs[3] = (0x1198 xor seed).toChar()
                    cs[1] = (cs[3].code xor 0x48).toChar()
                    cs[2] = (cs[3].code xor 0x56).toChar()
                    cs[0] = (cs[3].code xor 0x43).toChar()
                    return cs
                }
            }
            // The axis runs from 0 up to the largest value, so the tallest bar fills the chart
            // height.
            val verticalAxis = AxisConfiguration.Vertical(
                showGridLines = false,
                labelCount = 4,
                valueFormatter = verticalFormatter,
                axisMinimum = 0f,
                axisMaximum = maxValue
            )
            val configuration = BarChartConfiguration(
                data = BarChartData.SingleGrouped(BarChartGroup(entries, colors)),
                horizontalAxis = horizontalAxis,
                verticalAxis = verticalAxis,
                showLegend = false
            )
            BarChartState.Default(configuration)
        } else {
            BarChartState.Empty(
                ChartMessage(
                    message = ChartMessageLocalizer(Localizer.Res(R.string.esg_co2_empty_chart))
                )
            )
        }
        BarChartUDS(state, Modifier.fillMaxWidth(), BarChartOrientation.Vertical)
    }
}
