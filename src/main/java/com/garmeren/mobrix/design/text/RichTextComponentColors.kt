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

object RichTextComponentColors {
    @Composable
    fun getColors(): List<Color> {
        val theme = UnifiedDesignSystemTheme
        // Built fresh on each call, always five entries in fixed order: index 0 primary through
        // index 4 quinary.
        return listOf(
            theme.colors.richTextColorPrimary(),
            theme.colors.richTextColorSecondary(),
            theme.colors.richTextColorTertiary(),
            theme.colors.richTextColorQuaternary(),
            theme.colors.richTextColorQuinary()
        )
    }
}
