/*
 * Pairs each bar color mode with two composable lambdas that read UnifiedDesignSystemTheme colors
 * for default and action bar content, so colors are resolved when invoked during composition.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

enum class ColorMode(
    val defaultColor: @Composable () -> Color,
    val actionColor: @Composable () -> Color
) {
    /**
     * Unlike LIGHT, action content gets a separate theme color.
     */
    DEFAULT(
        defaultColor = { UnifiedDesignSystemTheme.colors.barContentDefault },
        actionColor = { UnifiedDesignSystemTheme.colors.barContentAction }
    ),

    // The light mode uses the same theme color for default and action content.
    LIGHT(
        defaultColor = { UnifiedDesignSystemTheme.colors.barContentLight },
        actionColor = { UnifiedDesignSystemTheme.colors.barContentLight }
    )
}
