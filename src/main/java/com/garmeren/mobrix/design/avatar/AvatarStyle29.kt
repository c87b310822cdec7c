/*
 * Maps this avatar style to the theme palette's secondary avatar color.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Being a composable lambda, it must be invoked during composition.
 */
internal val AvatarStyle29: @Composable () -> Color = {
    UnifiedDesignSystemTheme.colors.secondaryAvatarColor()
}
