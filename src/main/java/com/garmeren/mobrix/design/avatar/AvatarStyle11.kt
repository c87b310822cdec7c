/*
 * Holds one avatar background color, taken from the current theme's primary avatar background.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object AvatarStyle11 {
    /**
     * A composable lambda reads the theme only when it is called during composition.
     */
    val backgroundColor: @Composable () -> Color = {
        UnifiedDesignSystemTheme.colors.avatarBackgroundPrimary
    }
}
