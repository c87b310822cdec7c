package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

// Theme text styles offered for rich text, in display order.
internal val textStyles: @Composable () -> List<TextStyle> = {
    listOf(
        UnifiedDesignSystemTheme.typography.textStylePrimary,
        UnifiedDesignSystemTheme.typography.textStyleSecondary,
        UnifiedDesignSystemTheme.typography.textStyleTertiary,
        UnifiedDesignSystemTheme.typography.textStyleQuaternary,
    )
}
