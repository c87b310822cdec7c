/*
 * Holds one avatar background color, taken from the current theme's secondary avatar background.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object AvatarStyle12 {
    /**
     * The color is looked up in the theme each time this is invoked, not stored.
     */
    val backgroundColor: @Composable () -> Color = {
        UnifiedDesignSystemTheme.colors.avatarBackgroundSecondary
    }
}
