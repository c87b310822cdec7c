/*
 * Shows one savings goal's cumulative transactions as a paged list and opens a transaction's
 * detail screen on tap. The view model's paging flow is collected into lazy items and drawn inside
 * an RbScaffold, which shows its loading state only during the first load. Each row is a card
 * segment whose shadow and divider depend on whether it is the last loaded row. Before navigating,
 * a tap writes the chosen transaction id into the shared SavingsGoalScreenData.goalName.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalScreenData
import com.evnorix.rbcz.composable.utils.CardShadowClips
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.cardPartShadow
import com.evnorix.rbcz.data.awsproxy.model.response.CumulativeTransaction

import cz.rb.app.smartphonebanking.R

import kotlinx.coroutines.flow.Flow

@Composable
fun SpokAllTransactionsScreen(
    controller: NavHostController,
    viewModel: SpokAllTransactionsViewModel = hiltViewModel(),
) {
    // The content gets only the paging flow, not the view model.
    PagedTransactionsContent(controller, viewModel.transactions)
}

@Composable
private fun PagedTransactionsContent(
    controller: NavHostController,
    transactionFlow: Flow<PagingData<CumulativeTransaction>>,
) {
    // Reading an index from these items also triggers loading of further pages as the list
    // scrolls.
    val lazyTransactions = transactionFlow.collectAsLazyPagingItems()
    // Loading indicator only while the first page is still empty
    val isRefreshing =
        lazyTransactions.loadState.refresh is LoadState.Loading && lazyTransactions.itemCount < 1
    RbScaffold(
        bottomBarVisible = false,
        navController = controller,
        title = stringResource(R.string.account_savings_rules_detail_payment_list_title),
        topBarVisible = true,
        loading = isRefreshing,
    ) { _ ->
        LazyColumn(contentPadding = PaddingValues(bottom = UnifiedDesignSystemTheme.spaces.screenPadding)) {
            // Top gap that pairs with the bottom content padding, so the first card is inset like
            // the last.
            item {
                Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.screenPadding))
            }
            // Rows are keyed by transactionId, so ids must be unique across loaded pages, because
            // LazyColumn rejects duplicate keys.
            items(
                lazyTransactions.itemCount,
                key = lazyTransactions.itemKey { it.transactionId },
                contentType = lazyTransactions.itemContentType { "spok-transaction" },
            ) { index ->
                val transaction = lazyTransactions[index] ?: return@items
                // With 3 loaded rows, indices 0 and 1 use topAndBottom clipping with a divider,
                // while index 2 uses top clipping and no divider.
                TransactionItem(
                    transaction = transaction,
                    cellCardShadowClip = if (index == lazyTransactions.itemCount - 1) CardShadowClips.top else CardShadowClips.topAndBottom,
                    showDivider = index != lazyTransactions.itemCount - 1,
                ) {
                    // The detail route takes no argument, so this shared field must be set before
                    // navigate runs.
                    SavingsGoalScreenData.goalName = transaction.transactionId
                    controller.navigate(NavigationScreen.SpokTransactionDetail.route)
                }
            }
        }
    }
}

@Composable
private fun TransactionItem(
    transaction: CumulativeTransaction,
    cellCardShadowClip: CardShadowClips? = null,
    showDivider: Boolean = true,
    onItemClick: () -> Unit,
) {
    // A null clip falls back to topAndBottom, the same clipping as a middle row.
    SpokTransactionItem(
        modifier = Modifier
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.screenPadding)
            .cardPartShadow(
                clips = cellCardShadowClip ?: CardShadowClips.topAndBottom,
            ),
        transaction = transaction,
        showDivider = showDivider,
        onClick = onItemClick,
    )
}
