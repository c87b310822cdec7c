/*
 * Gathers the theme's text colors into one list, so callers can loop over them or pick one by
 * index.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object TextColorsProvider {

    @Composable
    fun textColors(): List<Color> {
        // The order runs from primary to senary, so index 0 is primary and index 5 is senary; each
        // call builds a new list.
        return listOf(
            UnifiedDesignSystemTheme.colors.primaryTextColor(),
            UnifiedDesignSystemTheme.colors.secondaryTextColor(),
            UnifiedDesignSystemTheme.colors.tertiaryTextColor(),
            UnifiedDesignSystemTheme.colors.quaternaryTextColor(),
            UnifiedDesignSystemTheme.colors.quinaryTextColor(),
            UnifiedDesignSystemTheme.colors.senaryTextColor(),
        )
    }
}
