/*
 * Returns the color for offers banner style 12, read from the theme's colors by calling
 * offersBannerColor12 on each call.
 */
package com.garmeren.mobrix.design.offersbanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object OffersBannerStyle12 {
    /**
     * Callable only from other composable functions.
     */
    @Composable
    fun resolveColor(): Color {
        val l = UnifiedDesignSystemTheme.colors.offersBannerColor12()
        return l
    }
}
