package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class AvatarStyle16 {
    /**
     * No Color is cached here; callers invoke instance() inside a composable.
     */
    companion object {
        // Resolves this avatar style's color from the current design system theme
        val instance: @Composable () -> Color = { UnifiedDesignSystemTheme.colors.avatarStyle16Color }
    }
}
