package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object RichTextComponentStyleTextStyles {

    /**
     * Composable to read the current theme's typography; the list holds one style.
     */
    @Composable
    fun getTextStyles(): List<TextStyle> = listOf(UnifiedDesignSystemTheme.typography.richTextStyle())
}
