/*
 * Wraps content in designSystemTheme, choosing the receiver's dark or light default palette from
 * one flag.
 */
package com.garmeren.mobrix.design.theme.generated

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.designSystemTheme

private val ThemeRBICorporateDefaultColors.themeContent
    get(): @Composable (isDarkTheme: Boolean, content: @Composable () -> Unit) -> Unit = { isDarkTheme, content ->
        designSystemTheme(
            darkTheme = isDarkTheme,
            colors = when (isDarkTheme) {
                // The same flag also sets darkTheme, so the palette and dark mode always agree.
                true -> ThemeRBICorporateDefaultColors.darkColorsDefault()
                false -> ThemeRBICorporateDefaultColors.lightColorsDefault()
            },
            content = content
        )
    }
