/*
 * Wraps the theme's chipAccentColor in a composable lambda, so the color is read again on every
 * invocation.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal val chipDefaultAccentColor: @Composable () -> Color = { UnifiedDesignSystemTheme.colors.chipAccentColor }
