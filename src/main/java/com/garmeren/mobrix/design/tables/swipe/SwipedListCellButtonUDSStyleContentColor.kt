package com.garmeren.mobrix.design.tables.swipe

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Nothing is cached here either: every call rereads the theme and must run inside composition.
 */
object SwipedListCellButtonUDSStyleContentColor {

    // Composable lambda resolving the swiped button's content color from the theme
    val getContentColor: @Composable () -> Color = {
        UnifiedDesignSystemTheme.instance.colors.swipedButtonContent()
    }
}
