/*
 * Gathers the theme's three text styles into one list, so callers can loop over them or pick one
 * by index.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object TextStylesProvider {

    @Composable
    fun textStyles(): List<TextStyle> {
        // Index 0 is primary and index 2 is tertiary; @Composable means this can only be called
        // during composition.
        return listOf(
            UnifiedDesignSystemTheme.typography.primaryTextStyle(),
            UnifiedDesignSystemTheme.typography.secondaryTextStyle(),
            UnifiedDesignSystemTheme.typography.tertiaryTextStyle()
        )
    }
}
