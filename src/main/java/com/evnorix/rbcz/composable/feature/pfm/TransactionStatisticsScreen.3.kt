package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.PageBackgroundColor
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.feature.account.TransactionsSummaryItemData
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

/**
 * Statistics screen scaffold with a filter action that opens the category filter bottom sheet.
 */
@Composable
private fun TransactionStatisticsScreen(
    navController: NavHostController,
    loading: Boolean,
    loadingState: LoadingState,
    monthsList: List<MonthChip>,
    statisticData: List<StatisticCategoriesModel>,
    currencyId: String,
    onMonthSelected: (LocalDate) -> Unit,
    selectedDate: LocalDate,
    selectedCategories: MutableLiveData<List<TransactionCategory>?>,
    selectedSummary: TransactionsSummaryItemData,
    categories: List<TransactionCategory>?,
    onCategoriesSelected: (List<TransactionCategory>?) -> Unit,
    showInfoBox: Boolean,
    onHideInfoBox: () -> Unit,
    onDebugResetInfoVisibility: (() -> Unit)? = null, // Optional debug callback
    onNavigateToCategory: () -> Unit
) {
    // expand() and hide() are suspend calls, so the click handlers launch them in this
    // composition-scoped coroutine scope.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts Hidden, and the filter icon is the only control shown here that expands it.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    )
    // Selection made in the filter sheet, applied only when the sheet is closed
    var newSelectedCategories: List<TransactionCategory>? = null
    // The content lambda ignores the scaffold's padding argument, and the statistics content fills
    // the whole size.
    RbScaffold(
        showFooterInsets = true,
        showNavigationBarInsets = true,
        controller = navController,
        showBackButton = true,
        header = stringResource(R.string.pfm_transaction_statistics_header),
        headerIcon = BarAction.IconBarAction(
            drawableRes = R.drawable.ui_ic_filter,
            contentDescription = null,
            onClick = { coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.expand() } }
        ),
        showProgressIndicator = loading,
        background = PageBackgroundColor.SurfaceBackground,
        bottomSheetContent = bottomSheetConfig(
            content = {
                categories?.let {
                    // The sheet body is drawn only when categories is non-null. Picks here are
                    // held locally and reach onCategoriesSelected only through the Close button.
                    StatisticCategoryFilterBottomSheet(it, selectedCategories) { selected ->
                        newSelectedCategories = selected
                    }
                }
            },
            footer = {
                ScaffoldSubButton(
                    label = stringResource(R.string.button_close),
                    modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.medium),
                    onClick = {
                        coroutineScope.launch {
                            // hide() suspends while the sheet animates, so it runs in a coroutine.
                            // The selection is applied straight away, without waiting for the
                            // sheet to finish closing. Close passes null when the sheet reported
                            // no selection.
                            bottomSheetScaffoldState.bottomSheetState.hide()
                        }
                        onCategoriesSelected(newSelectedCategories)
                    }
                )
            },
            header = { },
            state = bottomSheetScaffoldState,
            isDismissible = true,
        )
    ) { _ ->
        StatisticsContent(
            modifier = Modifier.fillMaxSize(),
            loadingState = loadingState,
            monthsList = monthsList,
            onMonthSelected = onMonthSelected,
            statisticData = statisticData,
            currencyId = currencyId,
            selectedDate = selectedDate,
            selectedSummary = selectedSummary,
            showInfoBox = showInfoBox,
            onHideInfoBox = onHideInfoBox,
            onDebugResetInfoVisibility = onDebugResetInfoVisibility,
            onNavigateToCategory = onNavigateToCategory
        )
    }
}
