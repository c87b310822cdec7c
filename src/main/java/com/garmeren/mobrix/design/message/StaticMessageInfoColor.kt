package com.garmeren.mobrix.design.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/** Theme colour of an info message for the given message style. */
internal class StaticMessageInfoColor(
    private val style: StaticMessageStyle
) {
    /**
     * Only callable during composition; reads the theme colour on each call.
     */
    @Composable
    operator fun invoke(): Color =
        when (style) {
            // No else branch, so every new style must be given a colour here before this compiles.
            StaticMessageStyle.Subtle -> UnifiedDesignSystemTheme.colors.infoSubtle
            StaticMessageStyle.Solid -> UnifiedDesignSystemTheme.colors.infoSolid
        }
}
