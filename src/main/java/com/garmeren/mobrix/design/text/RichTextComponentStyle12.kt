/*
 * Collects four theme colors into one list in a fixed order; the getter is @Composable, so only
 * composable code can call it.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object RichTextComponentStyle12 {
    @Composable
    fun getColors(): List<Color> {
        // Index 0 is primary through index 3 quaternary, and each call builds a new list.
        return listOf(
            UnifiedDesignSystemTheme.colors.primaryColor(),
            UnifiedDesignSystemTheme.colors.secondaryColor(),
            UnifiedDesignSystemTheme.colors.tertiaryColor(),
            UnifiedDesignSystemTheme.colors.quaternaryColor()
        )
    }
}
