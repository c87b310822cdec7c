/*
 * Holds single shared instances of composable lambdas for the batch payment list screen and its
 * previews, so each is built once instead of on every composition. Three are wrapped with
 * composableLambdaInstance under a fixed integer key with tracking turned off. The other two are
 * plain lambdas with a LazyItemScope receiver, to be emitted as lazy list items. The preview
 * lambdas pass fixed account texts and samplePayment results to BatchPaymentItem and
 * BatchPaymentSelectItem with empty callbacks, so none of them changes state or navigates.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cz.rb.app.smartphonebanking.R
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem
import com.evnorix.rbcz.composable.common.dialog.account.CurrencyBottomSheetHeader

// Composable lambdas of the batch payment list screen and its previews, created once and reused.
object ComposableSingletonsBatchPaymentListScreenKt {

    /**
     * Wraps only the currency sheet header; each composableLambdaInstance here has its own integer
     * key, which the Compose runtime uses to identify the lambda's group.
     */
    val `currencySheetContent` = composableLambdaInstance(
        205553899,
        false,
        @Composable { CurrencyBottomSheetHeader() },
    )

    /**
     * fillParentMaxSize sizes the column to the lazy list's viewport rather than to its content,
     * so the empty-state message fills the whole list area; that call needs the LazyItemScope
     * receiver.
     */
    val `emptyStateContent`: @Composable LazyItemScope.() -> Unit =
        {
            Column(
                modifier = Modifier.fillParentMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                EmptyState(text = stringResource(R.string.batch_payments_alerts_no_batch_payments))
            }
        }

    /**
     * Emits nothing but the shared loading spinner as a single lazy item.
     */
    val `transactionsContent`: @Composable LazyItemScope.() -> Unit = { loadingSpinnerItem() }

    /**
     * Renders one item with the primary button shown; all three callbacks are empty, so
     * certification, delete and detail taps do nothing here.
     */
    val `batchItemContent` = composableLambdaInstance(
        1667266857,
        false,
        @Composable {
            BatchPaymentItem(
                batchPayment = samplePayment(1),
                accountName = "Bezny ucet",
                accountNumber = "3964941001/5500",
                availableBalance = "15443,50",
                showPrimaryButton = true,
                onCertificationNavigate = {},
                onBatchDelete = {},
                onDetailNavigate = {},
            )
        },
    )

    val `batchItemsContent` = composableLambdaInstance(
        -648607957,
        false,
        @Composable {
            // Stacks two items built from samplePayment(1) and samplePayment(2) with identical
            // account texts, so only the payment differs between the rows.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                BatchPaymentItem(
                    batchPayment = samplePayment(1),
                    accountName = "Bezny ucet",
                    accountNumber = "3964941001/5500",
                    availableBalance = "15443,50",
                    showPrimaryButton = true,
                    onCertificationNavigate = {},
                    onBatchDelete = {},
                    onDetailNavigate = {},
                )
                BatchPaymentItem(
                    batchPayment = samplePayment(2),
                    accountName = "Bezny ucet",
                    accountNumber = "3964941001/5500",
                    availableBalance = "15443,50",
                    showPrimaryButton = true,
                    onCertificationNavigate = {},
                    onBatchDelete = {},
                    onDetailNavigate = {},
                )
            }
        },
    )

    val `batchItemsSecondaryContent` = composableLambdaInstance(
        -960156109,
        false,
        @Composable {
            // isSelectedBatch returns true for the first row and false for the second, so the
            // selected and unselected looks appear side by side; selection changes are ignored, so
            // neither row ever toggles.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                BatchPaymentSelectItem(
                    batchPayment = samplePayment(1),
                    accountName = "Bezny ucet",
                    accountNumber = "3964941001/5500",
                    availableBalance = "15443,50",
                    isSelectedBatch = { true },
                    onSelectionChange = {},
                    onDetailNavigate = {},
                )
                BatchPaymentSelectItem(
                    batchPayment = samplePayment(2),
                    accountName = "Bezny ucet",
                    accountNumber = "3964941001/5500",
                    availableBalance = "15443,50",
                    isSelectedBatch = { false },
                    onSelectionChange = {},
                    onDetailNavigate = {},
                )
            }
        },
    )
}
