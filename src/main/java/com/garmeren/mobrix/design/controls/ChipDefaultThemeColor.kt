/*
 * Wraps the theme's chipColor in a composable lambda, so the value is read on each invocation.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal val chipDefaultThemeColor: @Composable () -> Color = { UnifiedDesignSystemTheme.colors.chipColor }
