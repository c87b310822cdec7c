package com.garmeren.mobrix.design.theme.generated

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.ColorPalette

@Composable
@Preview
fun ThemeTatraDefaultColorsPreview() {
    ColorPalette {
    }
}
