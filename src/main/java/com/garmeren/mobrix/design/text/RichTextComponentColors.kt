package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

// Resolves the theme colors that rich text components draw with.
internal val richTextComponentColors: @Composable () -> List<Color> = {
    listOf(
        UnifiedDesignSystemTheme.colors.richTextPrimary,
        UnifiedDesignSystemTheme.colors.richTextSecondary,
        UnifiedDesignSystemTheme.colors.richTextTertiary,
        UnifiedDesignSystemTheme.colors.richTextQuaternary
    )
}
