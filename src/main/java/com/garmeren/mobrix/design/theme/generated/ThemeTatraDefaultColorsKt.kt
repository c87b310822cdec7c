/*
 * Returns a composable that applies designSystemTheme using the receiver's dark or light default
 * colors, chosen by isDarkTheme.
 */
package com.garmeren.mobrix.design.theme.generated

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.designSystemTheme

private val ThemeTatraDefaultColors.themeContent
    get(): @Composable (isDarkTheme: Boolean, content: @Composable () -> Unit) -> Unit = { isDarkTheme, content ->
        designSystemTheme(
            darkTheme = isDarkTheme,
            colors = when (isDarkTheme) {
                // The when covers both Boolean values, so no else branch is needed.
                true -> ThemeTatraDefaultColors.darkColorsDefault()
                false -> ThemeTatraDefaultColors.lightColorsDefault()
            },
            content = content
        )
    }
