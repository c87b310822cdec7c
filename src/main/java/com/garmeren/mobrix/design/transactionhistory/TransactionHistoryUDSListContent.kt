/*
 * Chooses what the transaction history body shows, based on the cell list and the shared expanded
 * flag. A null or empty list shows the empty-state item. When expanded, the whole list is shown;
 * otherwise only the first cell is shown. The expanded value is only read here, so whoever owns
 * that MutableState toggles it, and reading it inside this composable makes Compose recompose this
 * content when it changes.
 */
package com.garmeren.mobrix.design.transactionhistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.annotation.ExperimentalUdsFeature
import com.garmeren.mobrix.design.util.Localizer

/**
 * Content of [TransactionHistoryUDS]: the empty message, the whole list when expanded,
 * or only the first cell otherwise.
 */
@OptIn(ExperimentalUdsFeature::class)
private class TransactionHistoryUDSListContent(
    private val listCells: List<TransactionHistoryListCell>?,
    private val localizer: TransactionHistoryUDSLocalizer,
    private val enabled: Boolean,
    private val skeleton: Boolean,
    private val skeletonContentDescription: Localizer,
    private val testTags: TransactionHistoryUDSTestTags,
    private val button: TransactionHistoryButton,
    private val expanded: MutableState<Boolean>,
    private val expandable: Boolean
) {
    @Composable
    operator fun invoke() {
        // A null list and an empty list both take the empty-state branch, so first() further down
        // never runs on an empty list and cannot throw.
        if (listCells.isNullOrEmpty())
            showTestTaggedItem(localizer.localizer, enabled, skeleton, skeletonContentDescription, testTags)
        else if (expanded.value) showTransactionHistoryList(listCells, enabled, skeleton, skeletonContentDescription, button)
        else {
            val oneCell = listCells.first()
            showListCell(
                if (expandable) {
                    // For an expandable section the collapsed preview drops its trailing content
                    // through copy(trailing = null), while a non-expandable single cell keeps it
                    // unchanged.
                    oneCell.copy(trailing = null)
                } else {
                    oneCell
                }, enabled, skeleton, skeletonContentDescription
            )
        }
    }
}
