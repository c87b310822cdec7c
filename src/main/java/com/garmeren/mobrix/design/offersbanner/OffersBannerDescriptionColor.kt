/*
 * Supplies the offers banner's description color by reading it from the design system theme
 * colors.
 */
package com.garmeren.mobrix.design.offersbanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object OffersBannerDescriptionColor {

    /**
     * As a composable function, it can only be called from composable code.
     */
    @Composable
    fun getDescriptionColor(): Color {
        return UnifiedDesignSystemTheme.colors.descriptionColor
    }
}
