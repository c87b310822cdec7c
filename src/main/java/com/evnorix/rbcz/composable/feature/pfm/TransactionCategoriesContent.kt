package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The month's categories: the chart of their shares, then one cell per category. A tap on a cell
 * opens the history of that category in the selected month; with no categories nothing is drawn.
 */
@Composable
internal fun TransactionCategoriesContent(
    statisticData: List<StatisticCategoriesModel>,
    currency: String,
    selectedMonth: MonthChip?,
    onNavigateStatistic: () -> Unit,
) {
    if (statisticData.isEmpty()) {
        return
    }
    val onCategoryClick = remember(selectedMonth, onNavigateStatistic) {
        CategoryNameSelected(selectedMonth, onNavigateStatistic)
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        StatisticChart(
            list = statisticData,
            currency = currency,
            background = UnifiedDesignSystemTheme.colors.background,
            textColor = UnifiedDesignSystemTheme.colors.textPrimary
        )
        statisticData.forEach { model ->
            categoryItem(model, currency, onCategoryClick)
        }
    }
}
