/*
 * Gives avatar text its color from the active design system theme.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal val avatarTextColor: @Composable () -> Color = {
    UnifiedDesignSystemTheme.colors.textColor
}
