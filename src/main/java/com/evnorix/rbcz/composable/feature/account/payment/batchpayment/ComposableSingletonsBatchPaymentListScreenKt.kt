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

    val `currencySheetContent` = composableLambdaInstance(
        205553899,
        false,
        @Composable { CurrencyBottomSheetHeader() },
    )

    /**
     * fillParentMaxSize through the item scope makes the empty state fill the list's viewport
     * rather than only its own height.
     */
    val `emptyStateContent` = composableLambdaInstance(
        -1201936473,
        false,
        @Composable { scope: LazyItemScope ->
            Column(
                modifier = with(scope) { Modifier.fillParentMaxSize() },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                EmptyState(text = stringResource(R.string.batch_payments_alerts_no_batch_payments))
            }
        },
    )

    /**
     * Same spinner item as the detail screen, but a separate instance with its own key.
     */
    val `transactionsContent` = composableLambdaInstance(
        -446261263,
        false,
        @Composable { _: LazyItemScope -> loadingSpinnerItem() },
    )

    val `batchItemContent` = composableLambdaInstance(
        1667266857,
        false,
        @Composable {
            // Fixed sample values with no-op callbacks, so edit, delete and detail taps do nothing
            // here.
            batchPaymentItemEntry(
                entry = samplePaymentEntry(1),
                iconPath = "Bezny ucet",
                subtitlePrimary = "3964941001/5500",
                subtitleSecondaryPath = "15443,50",
                isAvailable = true,
                onEdit = {},
                onDelete = {},
                onDetail = {},
            )
        },
    )

    val `batchItemsContent` = composableLambdaInstance(
        -648607957,
        false,
        @Composable {
            // Two entries that differ only in the sample number (1 and 2), stacked to show
            // consecutive rows.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                batchPaymentItemEntry(
                    entry = samplePaymentEntry(1),
                    iconPath = "Bezny ucet",
                    subtitlePrimary = "3964941001/5500",
                    subtitleSecondaryPath = "15443,50",
                    isAvailable = true,
                    onEdit = {},
                    onDelete = {},
                    onDetail = {},
                )
                batchPaymentItemEntry(
                    entry = samplePaymentEntry(2),
                    iconPath = "Bezny ucet",
                    subtitlePrimary = "3964941001/5500",
                    subtitleSecondaryPath = "15443,50",
                    isAvailable = true,
                    onEdit = {},
                    onDelete = {},
                    onDetail = {},
                )
            }
        },
    )

    val `batchItemsSecondaryContent` = composableLambdaInstance(
        -960156109,
        false,
        @Composable {
            // Sample entries for the selectable variant; edit is the only action besides
            // selection.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // isSelected always returns true here and false for the next entry, so both
                // selection states render together.
                batchPaymentSelectItemEntry(
                    entry = samplePaymentEntry(1),
                    iconPath = "Bezny ucet",
                    subtitlePrimary = "3964941001/5500",
                    subtitleSecondaryPath = "15443,50",
                    isSelected = { true },
                    onSelectEntryClick = {},
                    onEdit = {},
                )
                // Selection clicks are no-ops, so this entry stays unselected whatever is tapped.
                batchPaymentSelectItemEntry(
                    entry = samplePaymentEntry(2),
                    iconPath = "Bezny ucet",
                    subtitlePrimary = "3964941001/5500",
                    subtitleSecondaryPath = "15443,50",
                    isSelected = { false },
                    onSelectEntryClick = {},
                    onEdit = {},
                )
            }
        },
    )
}
