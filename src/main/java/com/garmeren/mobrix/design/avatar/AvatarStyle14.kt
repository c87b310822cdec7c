package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class AvatarStyle14 {
    /**
     * Held as a lambda rather than a Color, so it can only be invoked within composition.
     */
    companion object {
        // Resolves this avatar style's color from the current design system theme
        val instance: @Composable () -> Color = { UnifiedDesignSystemTheme.colors.avatarStyle14Color }
    }
}
