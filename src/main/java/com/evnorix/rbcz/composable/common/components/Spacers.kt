/*
 * Draws a horizontal divider from a single Compose Spacer, with its spacing, thickness and fill
 * colour taken from the shared design-system theme by default.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Full-width filled line of the given [height], with vertical padding above and below it.
 */
@Composable
fun GreySpacer(
    paddingTop: Dp = UnifiedDesignSystemTheme.spaces.spacerPaddingTop,
    paddingBottom: Dp = UnifiedDesignSystemTheme.spaces.spacerPaddingBottom,
    height: Dp = UnifiedDesignSystemTheme.spaces.spacerHeight
) {
    // Modifier order matters: padding precedes height and background, so only the inner band is
    // filled and the padding stays unpainted, e.g. top 8dp, height 1dp, bottom 8dp occupies 17dp
    // with a 1dp grey line.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = paddingTop,
                bottom = paddingBottom
            )
            .height(height)
            .background(UnifiedDesignSystemTheme.colors.greySpacer)
    )
}
