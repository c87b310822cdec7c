package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.SmallLoading
import com.evnorix.rbcz.composable.common.components.monthsPicker
import com.evnorix.rbcz.composable.feature.account.TransactionsSummaryItemData
import org.threeten.bp.LocalDate

@Composable
private fun StatisticsContent(
    modifier: Modifier = Modifier,
    state: LoadingState?,
    monthsList: List<MonthChip>?,
    onMonthSelected: (LocalDate) -> Unit,
    statisticData: List<StatisticCategoriesModel>,
    currencyId: String,
    selectedDate: LocalDate?,
    selectedSummary: TransactionsSummaryItemData?,
    showInfoBox: Boolean,
    onHideInfoBox: () -> Unit,
    onDebugResetInfoVisibility: (() -> Unit)? = null,
    onNavigateToCategory: () -> Unit,
) {
    // Without months there is nothing to pick, so the screen renders nothing at all.
    if (monthsList.isNullOrEmpty()) {
        return
    }

    // Remembered without a key, so the initial selection is taken from selectedDate only once;
    // later changes to selectedDate or monthsList do not reselect. If no chip matches, the
    // selection starts as null.
    val selectedMonth = remember { mutableStateOf(monthsList.find { it.month == selectedDate }) }

    // Runs on first composition and again whenever the picker changes the selection, so the caller
    // also hears about the initial month. Nothing is reported while the selection is null.
    LaunchedEffect(selectedMonth.value) {
        selectedMonth.value?.month?.let { onMonthSelected(it) }
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        monthsPicker(
            months = monthsList,
            selectedMonth = selectedMonth,
        )

        // The scrollable part reuses the caller's modifier
        Column(modifier = modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Falls back to a fixed title when no month is selected.
            ListSubHeaderUDS(
                title = selectedMonth.value?.code ?: String(decodeCharTableC(2083703325 - 1682614449 - 128)).intern(),
                paddingTop = true,
                size = ListSubHeaderSize.Large
            )
            if (state?.loading == true) {
                SmallLoading(Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.loadingSpace))
            } else {
                if (selectedSummary != null) {
                    transactionSummary(
                        data = selectedSummary,
                        showInfo = showInfoBox,
                        onHideInfo = onHideInfoBox,
                        onDebugReset = onDebugResetInfoVisibility,
                    )
                }

                // Refreshing keeps the summary visible and swaps only the category list for a
                // spinner, unlike loading, which hides both.
                if (state?.refreshing == true) {
                    SmallLoading(Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.refreshingSpace))
                } else {
                    TransactionCategoriesContent(
                        statisticData = statisticData,
                        currency = currencyId,
                        selectedMonth = selectedMonth.value,
                        onNavigateStatistic = onNavigateToCategory
                    )
                }
            }
        }
    }
}
