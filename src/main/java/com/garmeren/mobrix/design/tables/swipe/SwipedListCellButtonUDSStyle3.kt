/*
 * Composable lambda returning the current theme's background color, read again each time it is
 * invoked.
 */
package com.garmeren.mobrix.design.tables.swipe

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal val SwipedListCellButtonUDSStyle3: @Composable () -> Color = {
    UnifiedDesignSystemTheme.colors.background
}
