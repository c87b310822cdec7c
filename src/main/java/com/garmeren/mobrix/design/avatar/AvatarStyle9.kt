/*
 * Returns the theme's avatarStyleAltColor from UnifiedDesignSystemTheme colors; since color() is
 * composable, callers must be inside composition.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object AvatarStyle9 {

    @Composable
    fun color(): Color {

        return UnifiedDesignSystemTheme.colors.avatarStyleAltColor()
    }

}
