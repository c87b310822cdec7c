/*
 * Gives an icon button a size equal to the theme's small spacing value.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Can only be invoked from composable code.
 */
internal val IconButtonSize11: @Composable () -> Dp = {
    UnifiedDesignSystemTheme.spaces.small
}
