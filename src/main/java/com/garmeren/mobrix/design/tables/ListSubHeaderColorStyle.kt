/*
 * Enumerates three list sub-header color choices, each holding a composable lambda that reads the
 * matching tint from the theme instance.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The lambda resolves the color only when it is invoked inside a composition, not when the enum is
 * created.
 */
enum class ListSubHeaderColorStyle(val color: @Composable () -> Color) {
    TintPrimary({ UnifiedDesignSystemTheme.instance.colors.tintPrimary }),
    TintSecondary({UnifiedDesignSystemTheme.instance.colors.tintSecondary }),
    TintTertiary({UnifiedDesignSystemTheme.instance.colors.tintTertiary })
}
