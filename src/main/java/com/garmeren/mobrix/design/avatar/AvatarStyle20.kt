/*
 * Resolves the avatar content color from the active design system theme, so it must be called from
 * composable code.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object AvatarStyle20 {
    @Composable
    fun resolveContentColor(): Color {
        return UnifiedDesignSystemTheme.colors.avatarContentColor
    }
}
