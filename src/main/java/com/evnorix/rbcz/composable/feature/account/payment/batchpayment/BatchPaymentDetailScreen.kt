/*
 * Shows a paged list of batch payments inside a scaffold with an up-navigation title bar. The
 * public entry gets its view model from Hilt and hands only its paging flow to the private
 * overload. That overload collects the flow into lazy paging items and derives two flags from the
 * load states: refresh hides the rows and shows the scaffold's loading state, while append adds
 * one trailing row. Each loaded entry is drawn as a list cell whose shadow and divider depend on
 * its position.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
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
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.uppercaseText
import com.evnorix.rbcz.composable.common.components.ListCellUDSLabelCaptionBottomMultiple
import com.evnorix.rbcz.composable.common.components.ListCellUDSTrailingLabelCaptionBottomMultiple
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.lazyColumnShadowedItem
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.flow.Flow

/**
 * The view model defaults to hiltViewModel(), so callers normally supply only the navController.
 */
@Composable
fun BatchPaymentDetailScreen(
    navController: NavHostController,
    viewModel: BatchPaymentDetailViewModel = hiltViewModel(),
) {
    BatchPaymentDetailScreen(navController, viewModel.pagingDataFlow)
}

@Composable
private fun BatchPaymentDetailScreen(
    navController: NavHostController,
    payments: Flow<PagingData<BatchPaymentListItemData>>,
) {
    // Reading items by index from the collected paging items is what triggers further page loads
    // as the user scrolls.
    val paymentsData = payments.collectAsLazyPagingItems()
    val loadState = paymentsData.loadState
    // append is Loading while the next page is fetched; refresh is Loading while the first page
    // loads or the whole list reloads.
    val isLoading = loadState.append is LoadState.Loading
    val isReloading = loadState.refresh is LoadState.Loading
    RbScaffold(
        navigateUp = true,
        title = stringResource(R.string.batch_payments_title),
        navController = navController,
        loading = isReloading,
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(UnifiedDesignSystemTheme.colors.screenBackground()),
        ) {
            // The items are hidden while the whole list is being refreshed.
            if (!isReloading) {
                items(
                    count = paymentsData.itemCount,
                    contentType = paymentsData.itemContentType { "batch-payment-item" },
                ) { index ->
                    paymentsData[index]?.let {
                        // Null entries are placeholders and render nothing. With itemCount 3,
                        // index 0 is first and index 2 is last because 2 + 1 == 3.
                        BatchPaymentItem(it, index == 0, index + 1 == paymentsData.itemCount)
                    }
                }
            }
            if (isLoading) {
                // One extra row after the items, added only while the next page is appending.
                item(content = ComposableSingletonsBatchPaymentDetailScreenKt.detailContent)
            }
        }
    }
}

@Composable
private fun BatchPaymentItem(
    data: BatchPaymentListItemData,
    isFirstIndex: Boolean,
    isLastIndex: Boolean,
) {
    // The label falls back to a placeholder string when there is no name, and its caption keeps
    // only the non-null values of account and detailData, so it has zero to two lines. The
    // trailing amount becomes an empty string when missing, and the last cell has no divider.
    ListCellUDS(
        label = ListCellUDSLabelCaptionBottomMultiple(
            text = data.paymentName ?: stringResource(R.string.batch_payments_name_placeholder),
            1,
            lines = arrayOf(data.account, data.detailData).filterNotNull().toTypedArray()
        ),
        modifier = Modifier
            .lazyColumnShadowedItem(
                isFirstIndex = isFirstIndex,
                isLast = isLastIndex
            )
            .background(UnifiedDesignSystemTheme.colors.listItemBackground()),
        trailing = ListCellUDSTrailingLabelCaptionBottomMultiple(
            label = data.amount?.let { uppercaseText(it) } ?: "",
            textStyle = UnifiedDesignSystemTheme.typography.trailingLabel(),
            null,
            lines = arrayOf(
                data.date,
                data.paymentTypeRes?.let { stringResource(id = it) }
            )
        ),
        showDivider = !isLastIndex
    )
}
