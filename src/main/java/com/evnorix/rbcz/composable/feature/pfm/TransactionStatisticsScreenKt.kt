package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.data.mch.model.PageId

@Composable
fun TransactionStatisticsScreen(
    navController: NavHostController,
    viewModel: TransactionStatisticsViewModel = hiltViewModel(),
) {
    // The initial value of false keeps isLoading.value non-null before the LiveData first emits,
    // so the !! passed below cannot throw on the first composition.
    val isLoading = viewModel.isLoading().observeAsState(initial = false)
    val loadingState = viewModel.loadingState.observeAsState()
    val monthChips = viewModel.monthChips.observeAsState()
    val categories = viewModel.categoriesStatistics.observeAsState()
    val currency: String? = viewModel.currency
    val summaryItem = viewModel.summaryItem.observeAsState()
    val statisticsEnabled = viewModel.statisticsEnabled.observeAsState()
    // Refresh the data every time the screen is resumed
    initLifecycleEventObserver { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.refreshData()
        }
    }

    // The selection is cleared before navigating to the history screen. That screen's button is
    // shown only when statisticsEnabled is exactly true, so a null value hides it.
    val onNavigateToCategory = {
        viewModel.clearSelection()
        navController.navigate(NavigationScreen.TransactionStatisticsHistory.instance.route)
    }
    TransactionStatisticsScreen(
        navController = navController,
        isLoading = isLoading.value!!,
        loadingState = loadingState.value,
        monthsChips = monthChips.value,
        categoriesStatistics = categories.value,
        currency = currency,
        updateCalendar = { viewModel.selectMonth(it) },
        selectedMonth = viewModel.selectedMonth,
        categories = viewModel.categories,
        summaryItem = summaryItem.value,
        categoryFilter = viewModel.categoryFilter,
        updateCategories = { viewModel.updateCategories(it) },
        showHistory = onNavigateToCategory,
        showHistoryBtn = statisticsEnabled.value == true,
        disableStatistics = { viewModel.disableStatistics() },
        enableStatistics = { viewModel.enableStatistics() },
    )

    // A null enabled flag counts as disabled and logs the account chart page.
    val pageId = if (PfmScreenData.enabled == true) {
        PageId.APP_PFM_CHARTS_CARDS
    } else PageId.PFM_CHART_ACCOUNT
    logPageView(pageId = pageId)

}
