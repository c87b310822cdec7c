package com.garmeren.mobrix.design.transactionhistory

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Callable only from composition; the spacing follows whichever theme encloses the caller.
 */
internal object TransactionHistoryListCell1 {
    // Row spacing taken from the current design system theme.
    @Composable
    fun getRowSpacing() = UnifiedDesignSystemTheme.spacing.rowSpacing
}
