/*
 * Holds one avatar background color, taken from the current theme's tertiary avatar background.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object AvatarStyle13 {
    /**
     * This can only be called from composable code, where the theme's colors are available.
     */
    val backgroundColor: @Composable () -> Color = {
        UnifiedDesignSystemTheme.colors.avatarBackgroundTertiary
    }
}
