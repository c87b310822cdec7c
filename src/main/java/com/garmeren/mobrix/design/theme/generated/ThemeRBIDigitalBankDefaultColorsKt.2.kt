package com.garmeren.mobrix.design.theme.generated

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.ColorPalette

/**
 * Preview tooling can only render this because it takes no parameters.
 */
@Composable
@Preview
fun ThemeRBIDigitalBankDefaultColorsPreview() {
    ColorPalette {
        ThemeRBIDigitalBankDefaultColors
    }
}
