/*
 * Offers a fixed set of icon button text styles, each looking up its style in the current
 * UnifiedDesignSystemTheme typography.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.annotation.ExperimentalUdsFeature
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The style is read only when content is invoked, so it follows the active theme and must be
 * called from composable code.
 */
sealed class IconButtonTextStyle(
    val content: @Composable () -> TextStyle,
) {
    data object Button : IconButtonTextStyle({
        UnifiedDesignSystemTheme.typography.button
    })

    @ExperimentalUdsFeature
    data object ButtonAlternative : IconButtonTextStyle({
        UnifiedDesignSystemTheme.typography.buttonAlternative
    })

    data object Caption1Medium : IconButtonTextStyle({
        UnifiedDesignSystemTheme.typography.caption1Medium
    })
}
