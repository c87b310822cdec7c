package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object RichTextComponentStyleColors {

    // Theme colors offered to rich text, in a fixed order.
    @Composable
    fun getColors(): List<Color> {
        // Built anew on every call, so the colors follow whichever theme is active; hence callable
        // only from composition.
        return listOf(
            UnifiedDesignSystemTheme.colors.primary,
            UnifiedDesignSystemTheme.colors.secondary,
            UnifiedDesignSystemTheme.colors.outline,
            UnifiedDesignSystemTheme.colors.ignorable,
            UnifiedDesignSystemTheme.colors.secondaryVariant,
            UnifiedDesignSystemTheme.colors.accent,
            UnifiedDesignSystemTheme.colors.primaryVariant
        )
    }
}
