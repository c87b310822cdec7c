package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

// Theme colours offered for rich text, in display order.
internal val colors: @Composable () -> List<Color> = {
    listOf(
        UnifiedDesignSystemTheme.colors.palettePrimary,
        UnifiedDesignSystemTheme.colors.paletteSecondary,
        UnifiedDesignSystemTheme.colors.paletteTertiary,
        UnifiedDesignSystemTheme.colors.paletteQuaternary,
        UnifiedDesignSystemTheme.colors.paletteQuinary,
    )
}
