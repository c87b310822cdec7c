/*
 * Pairs each widget style with an elevation and padding lambdas that must be called from
 * composable code, because they read spacing from the current theme.
 */
package com.garmeren.mobrix.design.tables.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Any padding left unset resolves to 0.dp.
 */
enum class WidgetStyle(
    val elevation: Dp,
    val horizontalPadding: @Composable () -> Dp = { 0.dp },
    val verticalPadding: @Composable () -> Dp = { 0.dp },
    val bottomPadding: @Composable () -> Dp = { 0.dp },
) {
    // Card is raised and inset horizontally and vertically, while Default is flat with only bottom
    // spacing.
    Card(
        elevation = 1.dp,
        horizontalPadding = { UnifiedDesignSystemTheme.spaces.horizontal },
        verticalPadding = { UnifiedDesignSystemTheme.spaces.vertical },
    ),
    Default(
        elevation = 0.dp,
        bottomPadding = { UnifiedDesignSystemTheme.spaces.vertical },
    ),
}
