package com.garmeren.mobrix.design.offersbanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Colors are composable lambdas, not values, because enum constants are built once outside
 * composition; each color is read from the current theme whenever the banner composes.
 */
enum class OffersBannerStyle (
        val backgroundColor: @Composable () -> Color,
        val buttonColor: @Composable () -> Color,
        val titleColor: @Composable () -> Color,
        val buttonTextColor: @Composable () -> Color
) {
   Accent(
           backgroundColor = { UnifiedDesignSystemTheme.colors.accent },
           buttonColor = { AccentButtonColor.resolveColor() },
           titleColor = { AccentTitleColor.resolveColor() },
           buttonTextColor = { AccentButtonTextColor.resolveColor() },
   ),
   Inverted(
           backgroundColor = { InvertedBackgroundColor.resolveColor() },
           buttonColor = { InvertedButtonColor.resolveColor() },
           titleColor = { InvertedTitleColor.resolveColor() },
           buttonTextColor = { InvertedButtonTextColor.resolveColor() },
   ),
   /**
    * Button takes the theme accent directly, the same source Accent uses for its background.
    */
   Initial(
           backgroundColor = { InitialBackgroundColor.resolveColor() },
           buttonColor = { UnifiedDesignSystemTheme.colors.accent },
           titleColor = { InitialTitleColor.resolveColor() },
           buttonTextColor = { InitialButtonTextColor.resolveColor() },
   )
}
