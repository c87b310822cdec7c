package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.charts.doughnutchart.DoughnutEntry
import com.garmeren.mobrix.charts.doughnutchart.DoughnutProperties
import com.garmeren.mobrix.charts.doughnutchart.DoughnutType
import com.garmeren.mobrix.charts.doughnutchart.doughnutChart
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.theme.GroupedColors
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.composable.common.components.monthsPicker
import com.evnorix.rbcz.composable.feature.pfm.MonthChip
import cz.rb.app.smartphonebanking.R
import org.threeten.bp.LocalDate

// Shows the ESG overview tab: a month picker, a doughnut chart of the monthly CO2 total
// and the list of carbon footprint categories, or an empty state.
@Composable
private fun EsgOverviewTabOverview(
    loading: Boolean,
    doughnutChartEntries: List<DoughnutEntry>,
    monthsList: List<MonthChip>?,
    actualMonthCO2: Double,
    selectedProduct: EsgProduct,
    selectedDate: LocalDate,
    statisticData: List<CarbonFootprintCategory>?,
    onMonthSelected: (LocalDate) -> Unit,
    onCategoryClick: () -> Unit
) {
    // Nothing is drawn while the month list is null or empty, so the picker always has at least
    // one chip.
    if (monthsList.isNullOrEmpty()) {
        return
    }
    // Not keyed, so the initial selection is taken from selectedDate once; later selectedDate
    // changes do not reset it. If no chip matches, the selection starts as null.
    val selectedMonth = remember {
        mutableStateOf(monthsList.find { it.month == selectedDate })
    }
    // Runs on first composition and on every selection change, so the caller also learns the
    // initial month. A null selection is never reported.
    LaunchedEffect(selectedMonth.value) {
        selectedMonth.value?.month?.let {
            onMonthSelected(it)
        }
    }
    HeaderWidget(
        title = stringResource(R.string.esg_co2_menu_overview_widget_heading),
        modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.l())
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The picker receives the state holder itself, so picking a chip updates selectedMonth
            // and re-triggers the effect above.
            monthsPicker(
                monthsChips = monthsList,
                selectedMonth = selectedMonth,
                showTitle = false
            )

            // Without chart entries the empty state replaces both the chart and the category list,
            // even if statisticData has items.
            if (doughnutChartEntries.isNotEmpty()) {
                val colors = GroupedColors.VerticalGrouping.Group07.colors +
                        GroupedColors.VerticalGrouping.Group05.colors

                val unit = stringResource(id = R.string.esg_co2_label_unit_kg)
                // The pattern is built at runtime; String.format applies the default locale.
                val formattedActualCO2 = String.format(String(formatPatternChars(1730490691 - 98401879 + 22)).intern(), actualMonthCO2)
                val todayTotalForDescription = stringResource(id = R.string.esg_co2_label_total)
                doughnutChart(
                    doughnutType = DoughnutType.Custom(
                        graphColor = colors,
                        list = doughnutChartEntries,
                        details = DoughnutProperties(
                            enabled = false,
                            contentDescription = todayTotalForDescription,
                            label = formattedActualCO2 + String(separatorChars(869029397 + 571906346 + 52)).intern() +  unit
                        )
                    ),
                    loading = loading
                )

                // A null statisticData shows no category rows.
                statisticData?.forEach {
                    carbonCategorySection(
                        category = it,
                        onCategoryClick =  remember(selectedProduct, onCategoryClick) { categorySelectAction(selectedProduct, selectedMonth, onCategoryClick) }
                        )
                }
            } else {
                EmptyState(
                    text = stringResource(id = R.string.esg_co2_empty_transactions),
                    color = UnifiedDesignSystemTheme.colors.emptyStateColor()
                )
            }
        }
    }
}

// Builds the format pattern for the CO2 total label from the given seed.
private fun formatPatternChars(seed: Int): CharArray {
    val chars = CharArray(4)
    // Index 3 is set first because the other three characters are derived from it.
    chars[3] = (0xffffb364.toInt() xor seed).toChar()
    chars[0] = (chars[3].code xor 0x43).toChar()
    chars[1] = (chars[3].code xor 0x48).toChar()
    chars[2] = (chars[3].code xor 0x56).toChar()
    return chars
}

// Builds the separator between the CO2 value and its unit from the given seed.
private fun separatorChars(seed: Int): CharArray {
    return charArrayOf((0xffffef53.toInt() xor seed).toChar())
}
