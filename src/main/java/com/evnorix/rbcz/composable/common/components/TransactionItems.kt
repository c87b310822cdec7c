package com.evnorix.rbcz.composable.common.components

import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellButtonUDS
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.rsts.RstsScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/**
 * A paged transaction history as lazy list items: the optional heading [titleId] and filter
 * link, a sticky date header above each day, one row per transaction or hold (its description,
 * its category or note below, its amount), and at the end a loader while a page is on its way,
 * the [emptyTextId] note when there is nothing, or a retry row when loading failed.
 * With [isSwipable] a row whose category may be changed offers that action when swiped; the open
 * rows share [swipeListCellUDSStates] so only one stays open. Banners between the rows are shown
 * only with [showBanners] (the small banner has no close button, so [onBannerClose] is not reached
 * from here). Tapping a transaction opens its detail. [trailing] replaces the amount at the end of a transaction row.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.transactionItems(
    data: LazyPagingItems<TransactionWrapper>,
    getCategoryById: (String) -> TransactionCategory?,
    @StringRes emptyTextId: Int,
    onFilterClick: () -> Unit,
    onSearchClick: () -> Unit = {},
    onRetryClick: () -> Unit = { data.retry() },
    onBannerClick: (BannerItem) -> Unit,
    onBannerClose: (BannerItem) -> Unit,
    onBannerShown: (BannerItem) -> Unit,
    changeCategoryClick: (String) -> Unit,
    controller: NavHostController,
    isSwipable: Boolean = true,
    showFilterButton: Boolean = true,
    showBanners: Boolean = true,
    @StringRes titleId: Int? = null,
    swipeListCellUDSStates: SnapshotStateList<SwipedListCellUDSState>,
    trailing: (@Composable (transaction: Any) -> ListCellUDSTrailing)? = null,
) {
    titleId?.let { id -> item(key = "transactions-title") { ListSubHeaderUDS(title = stringResource(id)) } }
    if (showFilterButton) {
        item(key = "transactions-filter") {
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(R.string.transactions_history_button_filter)),
                onListCellClick = onFilterClick,
            )
        }
    }
    for (index in 0 until data.itemCount) {
        val wrapper = data.peek(index)
        if (wrapper is TransactionWrapper.DateItem) {
            stickyHeader(key = wrapper.key, contentType = wrapper.contentType) {
                LazyListHeaderColumn(headerText = wrapper.dateStr)
            }
            continue
        }
        item(key = wrapper?.key, contentType = wrapper?.contentType) {
            when (val item = data[index]) {
                is TransactionWrapper.AccountTransactionDataItem -> TransactionRow(
                    title = item.transaction.displayDesc.orEmpty(),
                    caption = item.transaction.categoryId?.let { getCategoryById(it)?.name } ?: item.transaction.note,
                    trailing = trailing?.invoke(item.transaction)
                        ?: ListCellUDSTrailing.Value(FormattingUtils.formatWithSuffix(item.transaction.amount, item.transaction.currencyId)),
                    categoryId = item.transaction.movementId.takeIf { isSwipable },
                    changeCategoryClick = changeCategoryClick,
                    swipeStates = swipeListCellUDSStates,
                    onClick = item.transaction.account?.let { account ->
                        { navigateToTransactionDetail(controller, account, item.transaction) }
                    },
                )

                is TransactionWrapper.CardTransactionDataItem -> TransactionRow(
                    title = item.transaction.displayDesc.orEmpty(),
                    caption = item.transaction.categoryId?.let { getCategoryById(it)?.name } ?: item.transaction.note,
                    trailing = trailing?.invoke(item.transaction)
                        ?: ListCellUDSTrailing.Value(FormattingUtils.formatWithSuffix(item.transaction.accountingAmount, item.transaction.accountingCurrency)),
                    categoryId = item.transaction.transactionId.takeIf { isSwipable && item.transaction.canAssignCategory() },
                    changeCategoryClick = changeCategoryClick,
                    swipeStates = swipeListCellUDSStates,
                    onClick = {
                        CardScreenData.cardTransaction = item.transaction
                        controller.navigate(NavigationScreen.CardTransactionDetail.route)
                    },
                )

                is TransactionWrapper.RstsTransactionDataItem -> TransactionRow(
                    title = item.transaction.label.orEmpty(),
                    caption = item.transaction.captionBottom,
                    trailing = trailing?.invoke(item.transaction)
                        ?: ListCellUDSTrailing.Value(FormattingUtils.formatWithSuffix(item.transaction.amount, item.transaction.currencyId)),
                    categoryId = null,
                    changeCategoryClick = changeCategoryClick,
                    swipeStates = swipeListCellUDSStates,
                    onClick = {
                        RstsScreenData.transaction = item.transaction
                        controller.navigate(NavigationScreen.RstsTransactionDetail.route)
                    },
                )

                is TransactionWrapper.HoldDataItem -> TransactionRow(
                    title = item.transaction.displayUdsDesc ?: item.transaction.displayDesc.orEmpty(),
                    caption = item.transaction.category?.let { getCategoryById(it)?.name } ?: item.transaction.note,
                    trailing = trailing?.invoke(item.transaction)
                        ?: ListCellUDSTrailing.Value(FormattingUtils.formatWithSuffix(item.transaction.amount, item.transaction.currencyId)),
                    categoryId = null,
                    changeCategoryClick = changeCategoryClick,
                    swipeStates = swipeListCellUDSStates,
                )

                is TransactionWrapper.BannerDataItem -> if (showBanners) {
                    SmallBanner(item.banner, onClick = { onBannerClick(item.banner) }, onDisplay = onBannerShown)
                }

                else -> Unit
            }
        }
    }
    item(key = "transactions-end") {
        when {
            data.loadState.append is LoadState.Loading || data.loadState.refresh is LoadState.Loading ->
                SmallLoading(Modifier.padding(UnifiedDesignSystemTheme.spaces.regular))

            data.loadState.refresh is LoadState.Error || data.loadState.append is LoadState.Error ->
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.transactions_history_button_retry)),
                    onListCellClick = onRetryClick,
                )

            data.itemCount == 0 -> Text(
                text = stringResource(emptyTextId),
                style = UnifiedDesignSystemTheme.typography.body,
                modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.regular),
            )
        }
    }
}

/** One row of the history; [categoryId] non-null makes it swipable to change its category. */
@Composable
private fun TransactionRow(
    title: String,
    caption: String?,
    trailing: ListCellUDSTrailing?,
    categoryId: String?,
    changeCategoryClick: (String) -> Unit,
    swipeStates: SnapshotStateList<SwipedListCellUDSState>,
    onClick: (() -> Unit)? = null,
) {
    val cell: @Composable () -> Unit = {
        ListCellUDSLocalized(
            label = if (caption.isNullOrBlank()) ListCellUDSLabel.Label(title) else ListCellUDSLabel.LabelCaption(title, caption),
            trailing = trailing,
            onListCellClick = onClick,
        )
    }
    if (categoryId == null) {
        cell()
    } else {
        SwipedListCellRb(
            endSwipeButtons = listOf(
                SwipedListCellButtonUDS(
                    iconRes = R.drawable.ui_ic_edit,
                    label = stringResource(R.string.pfm_transaction_category_button_edit),
                    onClick = { changeCategoryClick(categoryId) },
                )
            ),
            groupStates = swipeStates,
            listCell = cell,
        )
    }
}
