/*
 * Supplies an avatar color from the theme's avatarBackground entry.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal val AvatarStyle4: @Composable () -> Color = {
    UnifiedDesignSystemTheme.colors.avatarBackground
}
