/*
 * Returns the current theme's large spacing as the large icon size, callable only from composable
 * code.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object LargeIconButtonSize {
    @Composable
    fun getLargeIconSize(): Dp = UnifiedDesignSystemTheme.spaces.large
}
