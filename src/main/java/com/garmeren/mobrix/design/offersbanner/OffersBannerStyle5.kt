/*
 * A singleton composable function that gives the tertiary banner color, read from the theme colors
 * during composition.
 */
package com.garmeren.mobrix.design.offersbanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object OffersBannerStyle5 : @Composable () -> Color {

    @Composable
    override fun invoke(): Color {
        return getThemeColor()
    }

    @Composable
    fun getThemeColor(): Color = UnifiedDesignSystemTheme.colors.tertiaryBannerColor()
}
