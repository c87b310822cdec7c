/*
 * Supplies a composable color provider that reads the avatar color from the theme's shared
 * instance on each call.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal val AvatarStyle25: @Composable () -> Color = {
	UnifiedDesignSystemTheme.instance.colors.avatarColor()
}
