package com.evnorix.rbcz.composable.common.components

import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.garmeren.mobrix.design.layout.BottomSheetConfig
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.util.isEmptyAfterLoad
import cz.rb.app.smartphonebanking.R

/**
 * The full-text search page of a transaction history: the header card with the search bar and the
 * filter button above the paged transactions (with their banners). [querySearch] is the text the
 * search starts with; [pendingReset] moves the list back to its first item and reloads it. With
 * [isFiltered] an empty result shows the empty text in the header card.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun filteredTransactionScreen(
    items: LazyPagingItems<TransactionWrapper>,
    findCategory: (String) -> TransactionCategory?,
    @StringRes emptyLabelRes: Int,
    querySearch: String?,
    pendingReset: Boolean,
    onBannerAction: (BannerItem) -> Unit,
    onBannerClose: (BannerItem) -> Unit,
    onBannerSeen: (BannerItem) -> Unit,
    controller: NavHostController,
    selectedAccount: BankAccountWithCurrency?,
    onFilterClick: () -> Unit,
    isFiltered: Boolean,
    sectionTitle: String?,
    onQueryChanged: (String?) -> Unit,
    onBackPressed: () -> Unit,
    bottomSheetConfig: BottomSheetConfig? = null,
    extraContent: (@Composable () -> Unit)? = null,
) {
    val listState = rememberLazyListState()
    val swipeStates = remember { mutableStateListOf<SwipedListCellUDSState>() }
    val isEmpty = items.isEmptyAfterLoad() || (isFiltered && items.itemCount == 0)

    LaunchedEffect(pendingReset) {
        if (pendingReset) {
            listState.scrollToItem(0)
            items.refresh()
        }
    }

    RbScaffold(
        navController = controller,
        title = stringResource(R.string.transactions_history_button_search),
        onNavigateUp = onBackPressed,
        onSystemBackButton = onBackPressed,
        bottomSheetConfig = bottomSheetConfig,
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            stickyHeader(key = "transactions-search") {
                FullScreenCard(
                    fullTextPlaceholder = stringResource(R.string.transactions_history_button_search),
                    initialFullText = querySearch.orEmpty(),
                    header = sectionTitle ?: selectedAccount?.account?.friendlyName.orEmpty(),
                    isFullScreenCard = isEmpty,
                    focusSearchBar = querySearch.isNullOrEmpty(),
                    showFilter = true,
                    onFilterClick = onFilterClick,
                    onFullTextSubmit = onQueryChanged,
                    isEmpty = isEmpty,
                    emptyText = stringResource(emptyLabelRes),
                    debounce = true,
                    onBack = onBackPressed,
                )
            }
            extraContent?.let { content -> item(key = "transactions-extra") { content() } }
            if (!isEmpty) {
                transactionItems(
                    data = items,
                    getCategoryById = findCategory,
                    emptyTextId = emptyLabelRes,
                    onFilterClick = onFilterClick,
                    onBannerClick = onBannerAction,
                    onBannerClose = onBannerClose,
                    onBannerShown = onBannerSeen,
                    changeCategoryClick = {},
                    controller = controller,
                    isSwipable = false,
                    showFilterButton = false,
                    swipeListCellUDSStates = swipeStates,
                )
            }
        }
    }
}
