/*
 * Wraps content in designSystemTheme with the receiver's default palette, dark or light per the
 * single isDarkTheme flag.
 */
package com.garmeren.mobrix.design.theme.generated

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.designSystemTheme

private val ThemeRBIRetailDefaultColors.themeContent
    get(): @Composable (isDarkTheme: Boolean, content: @Composable () -> Unit) -> Unit = { isDarkTheme, content ->
        designSystemTheme(
            darkTheme = isDarkTheme,
            colors = when (isDarkTheme) {
                // Both darkTheme and the chosen palette come from one flag, so they cannot
                // disagree.
                true -> ThemeRBIRetailDefaultColors.darkColorsDefault()
                false -> ThemeRBIRetailDefaultColors.lightColorsDefault()
            },
            content = content
        )
    }
