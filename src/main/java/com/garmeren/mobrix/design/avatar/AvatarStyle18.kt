/*
 * Gives the avatar background its color from the active design system theme.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Call only from composition; each call rereads colors.backgroundColor rather than caching it.
 */
internal val avatarBackgroundColor: @Composable () -> Color = {
    UnifiedDesignSystemTheme.colors.backgroundColor
}
