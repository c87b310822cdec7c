/*
 * Gathers three theme text styles into one list, read during composition.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object RichTextComponentStyle5 {
    /**
     * Must be called from composition; body sits at index 0, title at index 2.
     */
    @Composable
    fun themeTextStyles(): List<TextStyle> =
        listOf(
            UnifiedDesignSystemTheme.instance.typography.body(),
            UnifiedDesignSystemTheme.instance.typography.bodyEmphasis(),
            UnifiedDesignSystemTheme.instance.typography.title(),
        )
}
