/*
 * A callable singleton that returns the secondary banner color from the theme colors. Invoke it
 * only from a composable scope.
 */
package com.garmeren.mobrix.design.offersbanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object OffersBannerStyle4 : @Composable () -> Color {

    @Composable
    override fun invoke(): Color {
        // Invoking the object forwards to getThemeColor.
        return getThemeColor()
    }

    @Composable
    fun getThemeColor(): Color = UnifiedDesignSystemTheme.colors.secondaryBannerColor()
}
