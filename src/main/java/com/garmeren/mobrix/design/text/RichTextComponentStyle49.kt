/*
 * Lists four theme colors, read from the shared theme instance during composition.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object RichTextComponentStyle49 {

    /**
     * Must be called from composition; accent sits at index 0, text at index 3.
     */
    @Composable
    fun themeColors(): List<Color> = listOf(
        UnifiedDesignSystemTheme.instance.colors.accent(),
        UnifiedDesignSystemTheme.instance.colors.link(),
        UnifiedDesignSystemTheme.instance.colors.linkEmphasis(),
        UnifiedDesignSystemTheme.instance.colors.text()
    )
}
