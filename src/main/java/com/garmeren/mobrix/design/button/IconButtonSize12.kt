/*
 * Gives an icon button a size equal to the theme's medium spacing value.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Read again each time it is invoked, never cached.
 */
internal val IconButtonSize12: @Composable () -> Dp = {
    UnifiedDesignSystemTheme.spaces.medium
}
