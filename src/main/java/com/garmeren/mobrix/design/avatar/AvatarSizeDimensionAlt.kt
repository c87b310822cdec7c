/*
 * Returns the theme's spaces.alternateDimension as a Dp, beside AvatarSizeDimension's value.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object AvatarSizeDimensionAlt {
    /**
     * Also composable, so only callable from composition.
     */
    @Composable
    fun getThemeDimensionAlt(): Dp = UnifiedDesignSystemTheme.spaces.alternateDimension
}
