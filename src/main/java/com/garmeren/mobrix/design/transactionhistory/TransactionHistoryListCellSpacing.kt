/*
 * Gives transaction history list cells their spacing, taken from the theme's size space value.
 */
package com.garmeren.mobrix.design.transactionhistory

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object TransactionHistoryListCellSpacing {
    /**
     * Callable only from composable code.
     */
    @Composable
    fun getSpacing(): Dp = UnifiedDesignSystemTheme.spaces.size
}
