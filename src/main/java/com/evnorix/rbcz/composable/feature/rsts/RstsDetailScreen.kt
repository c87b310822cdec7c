/*
 * Renders a savings detail screen as one LazyColumn: an optional widget item, an optional payment
 * item, a spacer, an optional proposal item, a sticky tab header, and then the content of the
 * selected tab (detail, paged transaction history or contract). RstsDetailScreen observes the view
 * model's LiveData and reloads data on every ON_START. It passes those values to an overload of
 * itself. RstsDetailContent reads more LiveData from the same view model and builds the list. The
 * swipe states for history rows are held in RstsDetailContent, so they are shared across calls to
 * historySection.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.transactionItems
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.composable.feature.widget.RstsWidgetData
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.flow.Flow

// Adds nothing until the paging items are available.
private fun historySection(
    scope: LazyListScope,
    lazyTransactions: LazyPagingItems<TransactionWrapper>?,
    getCategoryById: (String) -> TransactionCategory?,
    onFilterClick: () -> Unit,
    onCategoryChangeClick: (String) -> Unit,
    groupStates: SnapshotStateList<SwipedListCellUDSState>,
    navController: NavHostController
) {
    // If the transactions flow is null, the History tab shows no rows and not even the empty-list
    // text. Every call passes in the same remembered groupStates list.
    lazyTransactions?.let {
        // No banners on this screen; only filter and category change are wired.
        scope.transactionItems(
            data = it,
            getCategoryById = getCategoryById,
            emptyTextId = R.string.transactions_history_label_no_transactions,
            onFilterClick = onFilterClick,
            onBannerClick = {},
            onBannerClose = {},
            onBannerShown = {},
            changeCategoryClick = onCategoryChangeClick,
            controller = navController,
            showBanners = false,
            swipeListCellUDSStates = groupStates
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun RstsDetailContent(
    navController: NavHostController,
    viewModel: RstsDetailViewModel,
    rsts: BuildingSavingDetail,
    getCategoryById: (String) -> TransactionCategory?,
    transactions: Flow<PagingData<TransactionWrapper>>?,
    rstsWidgetData: RstsWidgetData?,
    selectedTab: RstsDetailTabType,
    onTabSelected: (RstsDetailTabType) -> Unit,
    onFilterClick: () -> Unit,
    onCategoryChangeClick: (String) -> Unit
) {
    // Collected whatever tab is selected, so the paging state is kept while the user views the
    // Detail or Contract tab.
    val lazyTransactions = transactions?.collectAsLazyPagingItems()
    // The State object itself is kept because RstsItemLambda takes the State rather than its
    // value. The false initial value hides payment info and buttons until the LiveData emits true.
    val shouldShowPaymentInfoAndButtonsState = viewModel.canLinkAccountLiveData.observeAsState(initial = false)
    val shouldShowPaymentInfoAndButtons by shouldShowPaymentInfoAndButtonsState
    // Holds null until the preferred account LiveData first emits.
    val paymentAccount = viewModel.preferredAccountLiveData.observeAsState()
    val lazyListState = androidx.compose.foundation.lazy.rememberLazyListState()
    val accessibilityRoleName by viewModel.roleTextLiveData.observeAsState()
    // Remembered so swipe states survive recomposition and switching tabs, as long as this content
    // stays in composition.
    val groupStates = remember { androidx.compose.runtime.mutableStateListOf<com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState>() }
    LazyColumn(
        modifier = Modifier
            .background(UnifiedDesignSystemTheme.colors.screenBackground)
            .fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(bottom = UnifiedDesignSystemTheme.spaces.screenBottomPadding)
    ) {
        // The widget item is left out entirely while widget data is null.
        rstsWidgetData?.let {
            item {
                RstsItemLambda(it, shouldShowPaymentInfoAndButtonsState, navController, rsts, paymentAccount)
                    .RstsItemContent(this)
            }
        }
        // Reads the same LiveData as the State handed to the widget item above, so both change
        // together.
        if (shouldShowPaymentInfoAndButtons) {
            item(content = RstsDetailScreenComposables.savingsPaymentLambda)
        }
        item { Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.l08())) }
        // The proposal item sits between the spacer and the sticky header, so it scrolls away
        // while the tabs stay pinned.
        if (rsts.isProposal) {
            item(content = RstsDetailScreenComposables.contractStateProposalLambda)
        }
        stickyHeader {
            // A missing accessibility counts as full access.
            StickyHeaderSection(
                fullAccess = rsts.accessibility?.hasFullAccess() ?: true,
                isProposal = rsts.isProposal,
                selectedTab = selectedTab,
                onTabSelected = onTabSelected
            )
        }
        // Exactly one tab's content follows the sticky header. The other sections add no items.
        val tab = selectedTab
        when (tab) {
            RstsDetailTabType.Detail -> {
                addDetailSection(rsts, navController)
            }

            RstsDetailTabType.History ->
                historySection(
                    this@LazyColumn,
                    lazyTransactions,
                    getCategoryById,
                    onFilterClick,
                    onCategoryChangeClick,
                    groupStates,
                    navController
                )

            RstsDetailTabType.Contract -> {
                // accessibilityRoleName is null until roleTextLiveData emits, and it is passed on
                // as it is.
                addContractSection(rsts, accessibilityRoleName)
            }
        }
    }
}

@Composable
fun RstsDetailScreen(navController: NavHostController, viewModel: RstsDetailViewModel = hiltViewModel()) {
    // Loading starts as false. Detail and widget data are null until their LiveData first emit.
    val isLoading by viewModel.loadingLiveData.observeAsState(false)
    val detail by viewModel.detailLiveData.observeAsState()
    val widgetData by viewModel.widgetDataLiveData.observeAsState()
    // Runs on each ON_START, including a return from the background, so categories are reloaded
    // every time. Reloading the detail is left to the view model's own check. All other lifecycle
    // events are ignored.
    initLifecycleEventObserver {
        when (it) {
            Lifecycle.Event.ON_START -> {
                viewModel.reloadCategories()
                viewModel.reloadDetailIfAllowed()
            }

            else -> {}
        }
    }
    // The transactions flow is read straight from the view model property rather than observed,
    // and it is passed on with the observed values.
    RstsDetailScreen(
        navController,
        viewModel,
        isLoading,
        detail,
        viewModel.transactions,
        widgetData
    )
}
