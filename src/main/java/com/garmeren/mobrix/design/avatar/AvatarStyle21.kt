/*
 * Resolves the avatar border color from the active design system theme, so it must be called from
 * composable code.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object AvatarStyle21 {
    @Composable
    fun resolveBorderColor(): Color {
        return UnifiedDesignSystemTheme.colors.avatarBorderColor
    }
}
