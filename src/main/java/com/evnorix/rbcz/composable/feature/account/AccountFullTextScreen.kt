/*
 * Renders a search and filter screen for one account's transactions by feeding a view model's
 * flows and live data into a shared filtered-transaction list with a filter bottom sheet. Observed
 * values are collected first, a pending search from AccountScreenData is applied once, and
 * navigation requests from the view model are carried out and then cleared. The sheet uses a basic
 * filter state for saving accounts and an extended one for the rest. Its footer either resets the
 * sheet and clears the view model's filter, or pushes the built filter to the view model, and both
 * paths collapse the sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.account

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.evnorix.rbcz.composable.common.components.filteredTransactionScreen
import com.evnorix.rbcz.composable.feature.filter.FilterBottomSheet
import com.evnorix.rbcz.composable.feature.filter.FilterSettings
import com.evnorix.rbcz.composable.feature.filter.TransactionFilterState
import com.evnorix.rbcz.composable.feature.filter.ExtendedFilterBottomSheet
import com.evnorix.rbcz.composable.feature.filter.rememberBasicTransactionFilterState
import com.evnorix.rbcz.composable.feature.filter.rememberExtendedTransactionFilterState
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet
import cz.rb.app.smartphonebanking.R

@Composable
fun AccountFullTextScreen(
    navController: NavHostController,
    viewModel: AccountFullTextViewModel = hiltViewModel(),
) {
    val selectedAccountState = viewModel.selectedAccount.collectAsStateWithLifecycle()
    // The false initial value keeps this non-null, so the categories check in the sheet works
    // before the live data first emits.
    val businessBankingState = viewModel.businessBankingState.observeAsState(false)
    // Stays null until the live data emits, and it is passed on as is.
    val categoriesState = viewModel.categories.observeAsState()
    val movementsGroupsState = viewModel.movementsGroups.observeAsState()
    val transactionsFilterState = viewModel.filter.collectAsStateWithLifecycle()
    val fullTextState = viewModel.searchQuery.collectAsStateWithLifecycle()
    val navigationState = viewModel.navigationScreen.observeAsState()
    // Filtered as soon as a non-default filter or a search text is active
    val isFiltered = remember {
        // Wrapping the check in derivedStateOf means readers recompose only when the boolean
        // flips. With a default filter and the query "  ", the result is false because the query
        // is blank. With the query "abc", it is true.
        derivedStateOf { !transactionsFilterState.value.isDefault || fullTextState.value.isNotBlank() }
    }

    // The Unit key runs this once when the screen enters composition. Clearing the field
    // afterwards stops the same search from being applied again. The effect runs after the first
    // composition, so the querySearch argument below still reads the pending value in that first
    // pass.
    LaunchedEffect(Unit) {
        AccountScreenData.pendingSearch?.let { viewModel.setSearchQuery(it) }
        AccountScreenData.pendingSearch = null
    }

    // The navigation value acts as a one-shot event. Keying on viewModel stops a relaunch while
    // the same value stays set, and clearNavigation consumes it after navigating. A later non-null
    // value re-enters composition and launches again.
    navigationState.value?.let { screen ->
        LaunchedEffect(viewModel) {
            navController.navigate(screen.route)
            viewModel.clearNavigation()
        }
    }

    val scope = rememberCoroutineScope()
    // The sheet starts Hidden, so it appears only when the filter button expands it.
    val bottomSheetState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden),
    )

    // A null selected account yields false and so gets the extended filter state. The choice is
    // made again on each recomposition as the account arrives.
    val filterState: TransactionFilterState = if (selectedAccountState.value?.isSavingAccount == true) {
        rememberBasicTransactionFilterState(settings = FilterSettings.AccountDetail)
    } else {
        rememberExtendedTransactionFilterState()
    }
    // Collected as lazy paging items so the list loads pages on demand from the view model's flow.
    val transactions = viewModel.transactionsFlow.collectAsLazyPagingItems()

    filteredTransactionScreen(
        items = transactions,
        findCategory = viewModel::findCategory,
        emptyLabelRes = R.string.transactions_history_label_no_transactions,
        querySearch = AccountScreenData.pendingSearch,
        pendingReset = AccountScreenData.isPendingReset,
        onBannerAction = viewModel::onBannerAction,
        onBannerClose = viewModel::onBannerClosed,
        onBannerSeen = viewModel::trackBanner,
        controller = navController,
        selectedAccount = selectedAccountState.value,
        onFilterClick = { bottomSheetState.expandBottomSheet(scope) },
        isFiltered = isFiltered.value,
        sectionTitle = selectedAccountState.value?.account?.friendlyName,
        onQueryChanged = viewModel::setSearchQuery,
        onBackPressed = {
            AccountScreenData.pendingSearch = null
            AccountScreenData.pendingFilter = null
            AccountScreenData.pendingReset = false
            navController.popBackStack()
        },
        bottomSheetConfig = bottomSheetConfig(
            scaffoldState = bottomSheetState,
            content = {
                when (filterState) {
                    is TransactionFilterState.BasicTransactionFilterState -> {
                        FilterBottomSheet(filterState = filterState)
                    }

                    is TransactionFilterState.ExtendedTransactionFilterState -> {
                        ExtendedFilterBottomSheet(
                            categories = if (businessBankingState.value) {
                                null
                            } else {
                                categoriesState.value
                            },
                            movementGroups = movementsGroupsState.value,
                            filterState = filterState
                        )
                    }
                }
            },
            footer = {
                when (filterState) {
                    is TransactionFilterState.BasicTransactionFilterState -> {
                        ButtonStack(
                            orientation = ButtonStackOrientation.Vertical,
                            content = ButtonStackUDSContent(
                                stringResource(
                                    R.string.transactions_filter_button_cancel
                                )
                            ) {
                                // The local sheet selections are reset first, then the view
                                // model's applied filter is cleared, so the sheet and the list
                                // agree before the sheet collapses.
                                filterState.reset()
                                viewModel.clearFilter()
                                bottomSheetState.collapseBottomSheet(scope)
                            },
                            secondContent = ButtonStackUDSContent(
                                stringResource(R.string.transactions_filter_button_show)
                            ) {
                                // The current sheet selections become a filter only when this
                                // button is pressed. Until then, changes in the sheet do not
                                // affect the list.
                                viewModel.setFilter(filterState.toFilter())
                                bottomSheetState.collapseBottomSheet(scope)
                            },
                        )
                    }

                    is TransactionFilterState.ExtendedTransactionFilterState -> {
                        ButtonStack(
                            orientation = ButtonStackOrientation.Horizontal,
                            content = ButtonStackUDSContent(
                                stringResource(
                                    R.string.transactions_filter_button_clear
                                )
                            ) {
                                filterState.reset()
                                viewModel.clearFilter()
                                bottomSheetState.collapseBottomSheet(scope)
                            },
                            secondContent = ButtonStackUDSContent(
                                label = stringResource(R.string.transactions_filter_button_filter),
                                state = if (filterState.isAmountRangeValid()) {
                                    ButtonState.Default
                                } else {
                                    ButtonState.Disabled
                                }
                            ) {
                                // Same apply path as the basic sheet. The extended state builds
                                // the filter from its wider set of selections.
                                viewModel.setFilter(filterState.toFilter())
                                bottomSheetState.collapseBottomSheet(scope)
                            },
                        )
                    }
                }
            },
            header = {
                BottomSheetHeaderWithBackground(
                    title = BarTitle.TextBarTitle(stringResource(R.string.transactions_filter_title)),
                    action = BarAction.IconBarAction(
                        R.drawable.ui_ic_close,
                        null,
                        onClick = { bottomSheetState.collapseBottomSheet(scope) },
                    ),
                )
            },
        ),
        extraContent = null,
    )
}
