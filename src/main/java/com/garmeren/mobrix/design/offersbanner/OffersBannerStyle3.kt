/*
 * A singleton that acts as a composable function and yields the primary banner color from the
 * theme colors. It can only be called during composition.
 */
package com.garmeren.mobrix.design.offersbanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object OffersBannerStyle3 : @Composable () -> Color {

    @Composable
    override fun invoke(): Color {
        // Both entry points share this single theme lookup.
        return getThemeColor()
    }

    @Composable
    fun getThemeColor(): Color = UnifiedDesignSystemTheme.colors.primaryBannerColor()
}
