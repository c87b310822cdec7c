/*
 * Supplies a composable color provider that reads the theme's avatar color, so it must run inside
 * composition.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal val AvatarStyle27: @Composable () -> Color = {
	UnifiedDesignSystemTheme.instance.colors.avatarColor()
}
