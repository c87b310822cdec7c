/*
 * Supplies the offers banner's title color by reading it from the design system theme colors.
 */
package com.garmeren.mobrix.design.offersbanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object OffersBannerTitleColor {

    /**
     * As a composable function, it can only be called from composable code.
     */
    @Composable
    fun getTitleColor(): Color {
        return UnifiedDesignSystemTheme.colors.titleColor
    }
}
