/*
 * Builds Compose shapes for card parts from the theme's card corner radius: one rounds only the
 * top corners, another only the bottom, and a third returns the theme's large shape. All three are
 * composable, so they can only be called during composition.
 */
package com.evnorix.rbcz.composable.utils

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object CardPartShapes {

    @Composable
    fun getTopRoundedShape(): Shape = with(UnifiedDesignSystemTheme){
        RoundedCornerShape(
            topStart = spaces.cardCornerRadius,
            topEnd = spaces.cardCornerRadius,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        )
    }

    @Composable
    fun getBottomRoundedShape(): Shape = with(UnifiedDesignSystemTheme){
        val radius = spaces.cardCornerRadius
        // Both bottom corners get the same radius value, and the top corners stay square.
        RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomStart = radius,
            bottomEnd = spaces.cardCornerRadius
        )
    }

    @Composable
    fun getThemeCornerShape(): Shape = UnifiedDesignSystemTheme.run {
        shapes.large
    }

}
