package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object RichTextComponentStyleTextStyles {
    // Theme text styles offered to rich text, in a fixed order.
    @Composable
    fun getTextStyles(): List<TextStyle> {
        // Rebuilt per call from the active theme's typography, so it needs a composable caller.
        return listOf(
            UnifiedDesignSystemTheme.typography.label,
            UnifiedDesignSystemTheme.typography.data
        )
    }
}
