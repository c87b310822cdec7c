package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object RichTextComponentTextStyles {
    @Composable
    fun getTextStyles(): List<TextStyle> {
        val theme = UnifiedDesignSystemTheme
        // Always two entries: index 0 is the primary style, index 1 the secondary.
        return listOf(
            theme.typography.richTextStylePrimary(),
            theme.typography.richTextStyleSecondary()
        )
    }
}
