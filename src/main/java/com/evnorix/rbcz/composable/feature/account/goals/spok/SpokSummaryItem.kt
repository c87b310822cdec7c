/*
 * Holds the dark-mode flag and cumulative transaction history, and passes both to SpokHeaderWidget
 * when showSpokSummary is called within a lazy list item scope.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.awsproxy.model.response.CumulativeTransactionHistoryResponse

private class SpokSummaryItem(
    private val isDarkMode: Boolean,
    private val cumulativeHistory: CumulativeTransactionHistoryResponse
) {
    @Composable
    fun LazyItemScope.showSpokSummary() {
        SpokHeaderWidget(isDarkMode, cumulativeHistory)
    }
}
