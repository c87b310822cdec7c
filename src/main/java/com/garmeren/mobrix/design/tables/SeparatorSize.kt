/*
 * Maps each separator size to a composable lambda that reads its height from the theme's spaces,
 * so the height is only resolved when the lambda is called during composition.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Separator sizes; each one resolves its height from the theme's spacing.
 */
enum class SeparatorSize(val height: @Composable () -> Dp) {
    TINY({
        // Half of SMALL's height, for example a 2.dp separatorHeight gives 1.dp.
        UnifiedDesignSystemTheme.spaces.separatorHeight / 2
    }),
    SMALL({
        UnifiedDesignSystemTheme.spaces.separatorHeight
    }),
    MEDIUM({
        UnifiedDesignSystemTheme.spaces.separatorHeightMedium
    }),
    LARGE({
        UnifiedDesignSystemTheme.spaces.separatorHeightLarge
    } ),
}
