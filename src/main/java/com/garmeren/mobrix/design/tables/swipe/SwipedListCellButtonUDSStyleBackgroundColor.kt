package com.garmeren.mobrix.design.tables.swipe

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Stores no color; each call reads the theme again, so only composable code can call it.
 */
object SwipedListCellButtonUDSStyleBackgroundColor {

    // Composable lambda resolving the swiped button's background color from the theme
    val getBackgroundColor: @Composable () -> Color = {
        UnifiedDesignSystemTheme.instance.colors.swipedButtonBackground()
    }
}
