package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Provides access to text colors from the theme color palette
 *
 */
object RichTextTextColor {

    /**
     * Can only be called during composition, since it reads the text color from the current theme.
     */
    @Composable
    fun getTextColor(): Color {
        return UnifiedDesignSystemTheme.colors.text
    }

}
