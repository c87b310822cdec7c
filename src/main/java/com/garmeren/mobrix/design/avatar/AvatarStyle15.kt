package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class AvatarStyle15 {
    /**
     * Each call reads the theme again, so a theme switch changes the returned color.
     */
    companion object {
        // Resolves this avatar style's color from the current design system theme
        val instance: @Composable () -> Color = { UnifiedDesignSystemTheme.colors.avatarStyle15Color }
    }
}
