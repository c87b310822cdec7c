package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Provides access to text styles from the theme typography system
 *
 */
object RichTextTextStyles {

    /**
     * Text styles from the unified design system that rich text components may use.
     */
    @Composable
    fun getTextStyles(): List<TextStyle> =
        with(UnifiedDesignSystemTheme) {
            // Only body styles are offered, regular before strong, read from the current theme per
            // call.
            listOf(typography.bodyRegular(), typography.bodyStrong())
        }
}
