/*
 * Returns graph5Tint from the current UnifiedDesignSystemTheme colours, only callable during
 * composition.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ChartColors1 {
    @Composable
    fun getColor(): Color {
        return UnifiedDesignSystemTheme.colors.graph5Tint
    }
}
