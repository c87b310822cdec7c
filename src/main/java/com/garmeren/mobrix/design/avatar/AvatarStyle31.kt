/*
 * Supplies an avatar color from the theme's avatarContent entry.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal val AvatarStyle31: @Composable () -> Color = {
    UnifiedDesignSystemTheme.colors.avatarContent
}
