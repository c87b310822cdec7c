/*
 * Pairs a theme wrapper, which picks the receiver's dark or light default palette from one flag,
 * with a preview composable.
 */
package com.garmeren.mobrix.design.theme.generated

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.designSystemTheme
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.ColorPalette

private val ThemeRBIDigitalBankDefaultColors.themeContent
    get(): @Composable (isDarkTheme: Boolean, content: @Composable () -> Unit) -> Unit = { isDarkTheme, content ->
        designSystemTheme(
            darkTheme = isDarkTheme,
            colors = when (isDarkTheme) {
                // A true flag yields the dark palette and also sets darkTheme, keeping both in
                // step.
                true -> ThemeRBIDigitalBankDefaultColors.darkColorsDefault()
                false -> ThemeRBIDigitalBankDefaultColors.lightColorsDefault()
            },
            content = content
        )
    }

@Composable
@Preview
fun ThemeRBIDigitalBankDefaultColorsPreview() {
    // The lambda's value is the palette object itself, as its last expression.
    ColorPalette {
        ThemeRBIDigitalBankDefaultColors
    }
}
