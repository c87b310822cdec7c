/*
 * Exposes the offers banner background color as a composable lambda that reads the current theme
 * colors each time it is invoked.
 */
package com.garmeren.mobrix.design.offersbanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Style #9 For Offers Banner
 */
internal object OffersBannerStyle9 : (@Composable () -> Color) {

    @Composable
    override fun invoke() = getOffersBannerBackgroundColor()

    /**
     * Being composable, this can only be called from composable code.
     */
    @Composable
    private fun getOffersBannerBackgroundColor() = UnifiedDesignSystemTheme.colors.offersBannerBackground
}
