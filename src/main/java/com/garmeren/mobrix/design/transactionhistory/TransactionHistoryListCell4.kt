/*
 * Returns the theme instance's spaces value as a Dp, re-read on every access and only readable
 * during composition.
 */
package com.garmeren.mobrix.design.transactionhistory

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object TransactionHistoryListCell4 {
    internal val Spacing: Dp
        @Composable get() = UnifiedDesignSystemTheme.instance.spaces.`value`
}
