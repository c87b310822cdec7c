package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Supplies the avatar colour for this style from the current theme's colours.
 */
internal object AvatarStyle22 : @Composable () -> Color {

    @Composable
    fun themeColor(): Color = UnifiedDesignSystemTheme.colors.avatarColor22

    /**
     * Lets this object be passed directly wherever a composable lambda returning a colour is
     * expected.
     */
    @Composable
    override fun invoke(): Color = themeColor()
}
