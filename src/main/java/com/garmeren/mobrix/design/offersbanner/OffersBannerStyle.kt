/*
 * Three colour schemes for an offers banner, each pairing background, button, title and
 * button-text colours; lambdas defer the lookup to composition, so colours follow the active
 * theme.
 */
package com.garmeren.mobrix.design.offersbanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

enum class OffersBannerStyle (
        val backgroundColor: @Composable () -> Color,
        val buttonColor: @Composable () -> Color,
        val titleColor: @Composable () -> Color,
        val buttonTextColor: @Composable () -> Color
) {
   Accent(
           backgroundColor = { UnifiedDesignSystemTheme.colors.accent },
           buttonColor = { OffersBannerStyle2.resolveColor() },
           titleColor = { OffersBannerStyle3() },
           buttonTextColor = { OffersBannerStyle4() },
   ),
   /**
    * Inverted uses the theme accent for its button, with inverse text for the title and on-accent
    * text for the button label.
    */
   Inverted(
           backgroundColor = { OffersBannerStyle5() },
           buttonColor = { UnifiedDesignSystemTheme.colors.accent },
           titleColor = { UnifiedDesignSystemTheme.colors.textInverse },
           buttonTextColor = { UnifiedDesignSystemTheme.colors.contentOnAccent },
   ),
   Initial(
           backgroundColor = { OffersBannerStyle9() },
           buttonColor = { UnifiedDesignSystemTheme.colors.accent },
           titleColor = { OffersBannerStyle11.resolveColor() },
           buttonTextColor = { OffersBannerStyle12.resolveColor() },
   )
}
