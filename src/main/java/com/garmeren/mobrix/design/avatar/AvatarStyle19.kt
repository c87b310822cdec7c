/*
 * Gives the avatar border its color from the active design system theme.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Call only from composition; each call rereads colors.borderColor rather than caching it.
 */
internal val avatarBorderColor: @Composable () -> Color = {
    UnifiedDesignSystemTheme.colors.borderColor
}
