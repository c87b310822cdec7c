/*
 * Supplies the offers banner's background color by reading it from the design system theme colors.
 */
package com.garmeren.mobrix.design.offersbanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object OffersBannerBackgroundColor {

    /**
     * As a composable function, it can only be called from composable code.
     */
    @Composable
    fun getBackgroundColor(): Color {
        return UnifiedDesignSystemTheme.colors.backgroundColor
    }
}
