/*
 * Returns graph11Tint from the current UnifiedDesignSystemTheme colours, only callable during
 * composition.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ChartColors11 {
    @Composable
    fun getColor(): Color {
        return UnifiedDesignSystemTheme.colors.graph11Tint
    }
}
