/*
 * Callable object that adds the theme's horizontal padding to a modifier passed in by the caller.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object TransactionBannerPadding {
    /**
     * Callable only from composition; the padding is chained after the modifier's existing
     * elements.
     */
    @Composable
    operator fun invoke(modifier: Modifier): Modifier =
        modifier.padding(horizontal = UnifiedDesignSystemTheme.instance.spaces.horizontalPadding())
}
