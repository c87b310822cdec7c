/*
 * Each badge size is a set of composable getters that a badge calls during composition, so the
 * theme-based values follow the current theme while icon sizes stay fixed.
 */
package com.garmeren.mobrix.design.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Invoke these lambdas only from a composable function.
 */
enum class BadgeSize (
    val minSize: @Composable () -> Dp,
    val iconSize: @Composable () -> Dp,
    val textStyle: @Composable () -> TextStyle
) {
    Medium(
        minSize = { UnifiedDesignSystemTheme.spaces.medium() },
        iconSize = { 10.dp },
        textStyle = { UnifiedDesignSystemTheme.typography.label() }
    ),
    Large(
        minSize = { UnifiedDesignSystemTheme.spaces.large() },
        iconSize = { 16.dp },
        textStyle = { UnifiedDesignSystemTheme.typography.labelLarge() }
    ),
    /**
     * Differs from Large only in minimum size.
     */
    XLarge(
        minSize = { UnifiedDesignSystemTheme.spaces.extraLarge() },
        iconSize = { 16.dp },
        textStyle = { UnifiedDesignSystemTheme.typography.labelLarge() }
    ),
}
