/*
 * Wraps the theme's body text style in a one-element list.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object RichTextComponentStyle50 {
    /**
     * Must be called from composition; the list always holds exactly one entry.
     */
    @Composable
    fun themeTextStyleList(): List<TextStyle> =
        listOf(
            UnifiedDesignSystemTheme.instance.typography.body(),
        )
}
