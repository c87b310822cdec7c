package com.garmeren.mobrix.design.tables.swipe

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object SwipedListCellButtonUDSStyle6 {

    /**
     * Marked composable, so it can only be called during composition, where the enclosing theme
     * supplies this content color.
     */
    @Composable
    fun getSwipeButtonContentColor(): Color {
        return UnifiedDesignSystemTheme.colors.swipeButtonContent
    }

    // Shared composable lambda that reads the color from the current theme
    val instance: @Composable () -> Color = { getSwipeButtonContentColor() }

}
