/*
 * Defines a closed set of chip colour schemes, each holding background, border and content colours
 * as composable lambdas that run only when invoked. The default border and content lambdas call
 * the background lambda and pass its colour to resolveThemeContentColor, so they follow whatever
 * background a subclass supplies.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.resolveThemeContentColor

/** Border and content colours default to the theme colour resolved from the background. */
sealed class ChipAppearance(
    val background: @Composable () -> Color,
    val border: @Composable () -> Color = { resolveThemeContentColor(background()) },
    val content: @Composable () -> Color = { resolveThemeContentColor(background()) }
) {
    // Supplies all three colours, so none is derived from the background here.
    data object Default : ChipAppearance(
        background = chipDefaultTransparentColor,
        border = chipDefaultThemeColor,
        content = chipDefaultAccentColor
    )

    // Each lambda looks its colour up when a composable calls it, not when this object is created.
    data object Selected : ChipAppearance(
        background = { SelectedContainerColor.selectedContainerColor() },
        border = { SelectedLabelColor.selectedLabelColor() },
        content = { SelectedIconColor.selectedIconColor() },
    )

    /** Selected and disabled; the border keeps its default. */
    data object SelectedDisabled : ChipAppearance(
        background = { SelectedDisabledColor },
        content = { SelectedDisabledContentColor }
    )
}
