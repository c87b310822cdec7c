/*
 * Returns the theme's avatarStyleColor from UnifiedDesignSystemTheme colors; since color() is
 * composable, it must be called during composition.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object AvatarStyle8 {

    @Composable
    fun color(): Color {

        return UnifiedDesignSystemTheme.colors.avatarStyleColor()
    }
}
