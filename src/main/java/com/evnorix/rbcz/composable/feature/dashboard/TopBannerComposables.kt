/*
 * Two identical lazy-list item lambdas that each draw a SeparatorUDS in the theme's separator
 * colour. As LazyItemScope extensions, they can only run inside a lazy list item.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal val firstTopBannerSeparator: @Composable LazyItemScope.() -> Unit = {
    SeparatorUDS(color = UnifiedDesignSystemTheme.colors.separator)
}

internal val secondTopBannerSeparator: @Composable LazyItemScope.() -> Unit = {
    SeparatorUDS(color = UnifiedDesignSystemTheme.colors.separator)
}
