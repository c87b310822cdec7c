/*
 * Builds lists of colors for rich text from the current UnifiedDesignSystemTheme, rebuilt on every
 * call, so each caller must be composable. There are three lists: seven palette colors, seven
 * rich-text colors from theme functions, and four text colors.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object RichTextComponentStyleColors {

    // Theme colors offered to rich text, in a fixed order.
    @Composable
    @JvmName("themeColors")
    fun getColors(): List<Color> {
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


    /**
     * Seven rich-text colors, where indices 0 to 6 map to the first through seventh. Its JVM
     * getter is named getColors, so the function above needs its JvmName to avoid a signature
     * clash.
     */
    val colors: List<Color>
        @Composable get() = listOf(
            UnifiedDesignSystemTheme.colors.richTextFirstColor(),
            UnifiedDesignSystemTheme.colors.richTextSecondColor(),
            UnifiedDesignSystemTheme.colors.richTextThirdColor(),
            UnifiedDesignSystemTheme.colors.richTextFourthColor(),
            UnifiedDesignSystemTheme.colors.richTextFifthColor(),
            UnifiedDesignSystemTheme.colors.richTextSixthColor(),
            UnifiedDesignSystemTheme.colors.richTextSeventhColor(),
        )

    /**
     * Calling the object itself, as RichTextComponentStyleColors(), returns the four text colors
     * from primary to disabled.
     */
    @Composable
    operator fun invoke(): List<Color> = listOf(
        UnifiedDesignSystemTheme.colors.textPrimary,
        UnifiedDesignSystemTheme.colors.textSecondary,
        UnifiedDesignSystemTheme.colors.textTertiary,
        UnifiedDesignSystemTheme.colors.textDisabled
    )
}
