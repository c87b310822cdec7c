/*
 * Supplies the icon button size as a composable lambda that reads it from the current theme's
 * spacing values.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal val iconButtonSizeFromTheme: @Composable () -> Dp = {
    UnifiedDesignSystemTheme.spaces.iconButtonSize
}
