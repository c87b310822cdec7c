package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Keeps any modifiers the caller passed and appends the padding after them, so their order is
 * preserved.
 */
private object TransactionsCommonKt_TransactionListCell_3 {
    // Applies the theme's horizontal spacing to the cell; vertical padding stays at its default.
    @Composable
    operator fun invoke(modifier: Modifier): Modifier =
        modifier.padding(horizontal = UnifiedDesignSystemTheme.spacing.horizontalPadding)
}
