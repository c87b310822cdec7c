package com.garmeren.mobrix.design.tables.swipe

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object SwipedListCellButtonUDSStyle5 {

    @Composable
    fun getSwipeButtonBackgroundColor(): Color {
        // Read on every call and never cached, so the color follows whichever theme encloses the
        // calling composable.
        return UnifiedDesignSystemTheme.colors.swipeButtonBackground
    }

    // Shared composable lambda that reads the color from the current theme
    val instance: @Composable () -> Color = { getSwipeButtonBackgroundColor() }

}
