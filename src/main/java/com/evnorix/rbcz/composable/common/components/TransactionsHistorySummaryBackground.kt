/*
 * Composable Modifier transform that appends a background in the theme's background colour to the
 * given chain and returns it for further chaining.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object TransactionsHistorySummaryBackground : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier =
        modifier.background(UnifiedDesignSystemTheme.colors.background)
}
