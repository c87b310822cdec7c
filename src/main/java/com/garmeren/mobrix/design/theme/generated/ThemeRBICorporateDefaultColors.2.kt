package com.garmeren.mobrix.design.theme.generated

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.ColorPalette

/**
 * Rendered by the IDE preview; internal keeps it inside this module.
 */
@Preview
@Composable
internal fun ThemeRBICorporateDefaultColorsPreview() {
    ColorPalette(themeContent = {
        ThemeRBICorporateDefaultColors
    })
}
