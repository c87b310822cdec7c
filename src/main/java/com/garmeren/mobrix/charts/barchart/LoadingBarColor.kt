/*
 * Gives chart bars in the loading state a faded version of the theme's disabled-text color.
 */
package com.garmeren.mobrix.charts.barchart

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Read it only inside composition; alpha 0.25 is a little more opaque than the 0.2 used for the
 * loading axis.
 */
internal val loadingBarColor: @Composable () -> Color = {
    UnifiedDesignSystemTheme.colors.textDisabled
        .copy(alpha = 0.25f)
}
