/*
 * Gathers five content colors from the theme into one list, read only from composable code,
 * ordered primary, secondary, tertiary, quaternary, then accent.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object RichTextComponentStyle58 {

    val colors: List<Color>
        /**
         * Indices run 0 to 4, primary first.
         */
        @Composable get() = listOf(
            UnifiedDesignSystemTheme.colors.primaryContentColor(),
            UnifiedDesignSystemTheme.colors.secondaryContentColor(),
            UnifiedDesignSystemTheme.colors.tertiaryContentColor(),
            UnifiedDesignSystemTheme.colors.quaternaryContentColor(),
            UnifiedDesignSystemTheme.colors.accentContentColor(),
        )
}
