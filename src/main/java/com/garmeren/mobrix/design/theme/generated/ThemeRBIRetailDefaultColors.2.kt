package com.garmeren.mobrix.design.theme.generated

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.ColorPalette

@Preview
@Composable
fun ThemeRBIRetailDefaultColorsPreview() {
    // Empty content, so the preview renders only what ColorPalette draws itself.
    ColorPalette(themeContent = {})
}
