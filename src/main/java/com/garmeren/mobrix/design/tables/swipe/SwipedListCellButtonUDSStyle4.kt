/*
 * Composable lambda returning the current theme's content color; being composable, it must be
 * called during composition.
 */
package com.garmeren.mobrix.design.tables.swipe

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal val SwipedListCellButtonUDSStyle4: @Composable () -> Color = {
    UnifiedDesignSystemTheme.colors.content
}
