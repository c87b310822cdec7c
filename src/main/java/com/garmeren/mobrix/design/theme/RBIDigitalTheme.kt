/*
 * Offers composable theme entry points that pick dark or light default colors from the system
 * setting and pass them, with an animation flag, to designSystemTheme.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.generated.ThemeRBIDigitalBankDefaultColors

/**
 * Keeps callers of the old name working by forwarding to RBIDigitalThemeWithAnimations with
 * animations always on.
 */
@Deprecated("Use UnifiedDesignSystemTheme instead")
@Composable
fun RBIDigitalTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: UnifiedDesignSystemColors =
        if (darkTheme) ThemeRBIDigitalBankDefaultColors.darkColorsDefault()
        else ThemeRBIDigitalBankDefaultColors.lightColorsDefault(),
    content: @Composable () -> Unit,
) = RBIDigitalThemeWithAnimations(
    darkTheme = darkTheme,
    colors = colors,
    showAnimations = true,
    content = content,
)

/**
 * Unlike the deprecated wrapper, colors is nullable here, so an explicit null is passed on to
 * designSystemTheme unchanged.
 */
@Composable
fun RBIDigitalThemeWithAnimations(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: UnifiedDesignSystemColors? =
        if (darkTheme) ThemeRBIDigitalBankDefaultColors.darkColorsDefault()
        else ThemeRBIDigitalBankDefaultColors.lightColorsDefault(),
    showAnimations: Boolean = true,
    content: @Composable () -> Unit,
) {
    designSystemTheme(colors = colors, showAnimations = showAnimations, content = content)
}
