package com.garmeren.mobrix.design.misc

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Radii reuse the theme's spacing scale, so they change along with it.
 */
object SquircleUDSDefaults {

    /**
     * Composable because theme values are read from the current composition.
     */
    @Composable
    private fun smallRadius(): Float =
        UnifiedDesignSystemTheme.spaces.small.value

    @Composable
    private fun mediumRadius(): Float =
        UnifiedDesignSystemTheme.spaces.medium.value

    @Composable
    private fun largeRadius(): Float =
        UnifiedDesignSystemTheme.spaces.large.value

}
