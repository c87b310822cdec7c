/*
 * Gives an icon button a size equal to the theme's large spacing value.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Can only be invoked from composable code.
 */
internal val IconButtonSize2: @Composable () -> Dp = {
    UnifiedDesignSystemTheme.spaces.large
}
