package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

// Resolves the theme text style that rich text components render with.
internal val richTextComponentTextStyles: @Composable () -> List<TextStyle> = {
    listOf(UnifiedDesignSystemTheme.typography.richText)
}
