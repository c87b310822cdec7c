/*
 * Returns the current theme's small spacing as the small icon size, callable only from composable
 * code.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object SmallIconButtonSize {
    @Composable
    fun getSmallIconSize(): Dp = UnifiedDesignSystemTheme.spaces.small
}
