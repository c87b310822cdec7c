/*
 * Gives the avatar size from the current theme's spaces, so the value follows the theme in effect
 * where it is called.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object AvatarSizeThemeDimension {
    @Composable
    fun resolveDimension(): Dp {
        return UnifiedDesignSystemTheme.spaces.avatarDimension
    }
}
