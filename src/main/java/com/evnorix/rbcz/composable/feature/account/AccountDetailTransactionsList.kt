package com.evnorix.rbcz.composable.feature.account

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.SmallLoading
import com.evnorix.rbcz.composable.common.components.TransactionsSummaryWithPercentage
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Transaction
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/**
 * The transactions tab of the account detail: the search and filter links, then the history page
 * by page with a date header above each day. Tapping a transaction opens its detail.
 */
internal fun showTransactionsList(
    lazyListScope: LazyListScope,
    navController: NavHostController,
    transactions: LazyPagingItems<TransactionWrapper>,
    getCategoryById: (String) -> TransactionCategory?,
    bankAccount: BankAccountWithCurrency,
    isBusinessBanking: Boolean,
    onFilterClick: () -> Unit,
    onSearchClicked: () -> Unit,
    onCloseTransactionsSummary: () -> Unit,
    viewModel: AccountDetailViewModel,
    onChangeCategoryClick: (String) -> Unit,
    areTransactionsFiltered: Boolean,
    isSavingAccount: Boolean,
    groupStates: SnapshotStateList<SwipedListCellUDSState>,
) {
    lazyListScope.item(key = "transactions-search") {
        ListCellUDS(
            label = ListCellUDSLabel.Label(stringResource(R.string.transactions_history_button_search)),
            onClick = onSearchClicked,
        )
    }
    lazyListScope.item(key = "transactions-filter") {
        ListCellUDS(
            label = ListCellUDSLabel.Label(
                stringResource(
                    if (areTransactionsFiltered) R.string.transactions_history_button_filter_active
                    else R.string.transactions_history_button_filter
                )
            ),
            onClick = onFilterClick,
        )
    }
    lazyListScope.items(count = transactions.itemCount) { index ->
        when (val item = transactions[index]) {
            is TransactionWrapper.DateItem -> Text(
                text = item.dateStr,
                style = UnifiedDesignSystemTheme.typography.caption,
                modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.regular),
            )

            is TransactionWrapper.AccountTransactionDataItem -> {
                val transaction = item.transaction
                ListCellUDS(
                    label = ListCellUDSLabel.LabelValue(
                        transactionTitle(transaction, getCategoryById),
                        FormattingUtils.formatWithSuffix(transaction.amount, transaction.currencyId),
                    ),
                    onClick = {
                        AccountScreenData.transactionDetail = TransactionDetailData(transaction, bankAccount)
                        navController.navigateTo(NavigationScreen.AccountTransactionDetail)
                    },
                )
            }

            is TransactionWrapper.TransactionsSummaryItem -> TransactionsSummaryWithPercentage(item.transactionsSummary)

            is TransactionWrapper.HoldDataItem -> ListCellUDS(
                label = ListCellUDSLabel.LabelValue(
                    item.transaction.category.orEmpty(),
                    FormattingUtils.formatWithSuffix(item.transaction.originalAmount, item.transaction.originalCurrencyId),
                ),
            )

            else -> Unit
        }
    }
    // The end of the history: a loader while a page is on its way, a note when there is none.
    lazyListScope.item(key = "transactions-end") {
        when {
            transactions.loadState.append is LoadState.Loading || transactions.loadState.refresh is LoadState.Loading ->
                SmallLoading(Modifier.padding(UnifiedDesignSystemTheme.spaces.regular))

            transactions.itemCount == 0 -> Text(
                text = stringResource(R.string.transactions_history_label_no_transactions),
                style = UnifiedDesignSystemTheme.typography.body,
                modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.regular),
            )
        }
    }
}

/** The description of a transaction, or the name of its category when it has none. */
private fun transactionTitle(transaction: Transaction, getCategoryById: (String) -> TransactionCategory?): String =
    transaction.description?.takeIf { it.isNotBlank() }
        ?: transaction.categoryId?.let { getCategoryById(it)?.name }
        ?: transaction.note.orEmpty()
