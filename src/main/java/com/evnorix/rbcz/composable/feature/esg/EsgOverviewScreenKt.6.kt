package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

/**
 * Thin ViewModel wiring: pulls live state, triggers the first load, and forwards callbacks to the pure screen.
 */
@Composable
fun EsgOverviewScreen(
    navController: NavHostController,
    viewModel: EsgOverviewViewModel = hiltViewModel(),
) {
    // Starts as true so the first frame shows the loading state before loadEsg has run.
    val isLoading by viewModel.loading.observeAsState(initial = true)
    // Placeholder product, never selected, shown until the ViewModel emits one.
    val picked by viewModel.selectedProduct.observeAsState(
        initial = EsgProduct(
        id = scrambledCharsD(1777442734 - 568066507 + 115).concatToString().intern(),
        name = scrambledCharsD(1777442734 - 568066507 + 115).concatToString().intern(),
        imageUrl = scrambledCharsD(1777442734 - 568066507 + 115).concatToString().intern(),
        isSelected = false,
    ))
    val productList by viewModel.products.observeAsState(initial = emptyList())
    val barChart by viewModel.barChartData.observeAsState(initial = emptyList())
    val donut by viewModel.doughnutEntries.observeAsState(initial = emptyList())
    // No initial value here, so categories and chips are null until the first emission, and the
    // pure screen must accept null.
    val catList by viewModel.carbonFootprintCategories.observeAsState()
    val tip by viewModel.ecoTip.observeAsState(initial = scrambledCharsD(1777442734 - 568066507 + 115).concatToString().intern())
    val months by viewModel.monthChips.observeAsState()
    val footprint by viewModel.totalFootprint.observeAsState(initial = 0.0)

    // Keyed on Unit, so the load runs once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadEsg()
    }

    EsgOverviewScreen(
        controller = navController,
        isLoading = isLoading,
        selectedProduct = picked,
        selectedDate = viewModel.selectedDate,
        productList = productList,
        barChart = barChart,
        donut = donut,
        categories = catList,
        tip = tip,
        chips = months,
        totalFootprint = footprint,
        onDateSelected = viewModel::setSelectedDate,
        onProductSelected = viewModel::selectProduct,
        onViewAllClick = { navController.navigate(NavigationScreen.EsgTransactionHistory.route) },
    )
}
