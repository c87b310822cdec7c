/*
 * Returns the theme's spaces.dimension as a Dp.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object AvatarSizeDimension {
    /**
     * Marked composable, so it can only be called during composition.
     */
    @Composable
    fun getThemeDimension(): Dp = UnifiedDesignSystemTheme.spaces.dimension
}
