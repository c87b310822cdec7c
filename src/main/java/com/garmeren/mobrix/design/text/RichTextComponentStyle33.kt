package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Reads the theme's default style on each call, so only composable code can invoke it.
 */
internal object RichTextComponentStyle33 {
    // Composable lambda; it is invoked with the caller's Composer and change flags
    val textStyle: @Composable () -> TextStyle = {
        UnifiedDesignSystemTheme.typography.defaultStyle
    }
}
