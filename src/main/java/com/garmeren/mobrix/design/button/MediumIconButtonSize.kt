/*
 * Returns the current theme's medium spacing as the medium icon size, callable only from
 * composable code.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object MediumIconButtonSize {
    @Composable
    fun getMediumIconSize(): Dp = UnifiedDesignSystemTheme.spaces.medium
}
