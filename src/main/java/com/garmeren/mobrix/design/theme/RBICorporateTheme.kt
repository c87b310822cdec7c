/*
 * Supplies two composable theme entry points that choose the generated light or dark default
 * colors from darkTheme and pass them, with an animation flag, into designSystemTheme.
 * RBICorporateTheme only delegates to RBICorporateThemeWithAnimations.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.generated.ThemeRBICorporateDefaultColors

@Deprecated("")
@Composable
public fun RBICorporateTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: UnifiedDesignSystemColors =
        if (darkTheme) ThemeRBICorporateDefaultColors.darkColorsDefault() else ThemeRBICorporateDefaultColors.lightColorsDefault(),
    content: @Composable () -> Unit,
) {
    // Forwards with showAnimations fixed to true, so callers of this wrapper cannot turn
    // animations off.
    RBICorporateThemeWithAnimations(
        darkTheme = darkTheme,
        colors = colors,
        showAnimations = true,
        content = content,
    )
}

/**
 * Unlike the wrapper, colors may be null here; the value is passed to designSystemTheme as is.
 */
@Composable
public fun RBICorporateThemeWithAnimations(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: UnifiedDesignSystemColors? =
        if (darkTheme) ThemeRBICorporateDefaultColors.darkColorsDefault() else ThemeRBICorporateDefaultColors.lightColorsDefault(),
    showAnimations: Boolean = true,
    content: @Composable () -> Unit,
) {
    // darkTheme is only used to pick the default colors; the base theme keeps its own default
    designSystemTheme(
        colors = colors,
        showAnimations = showAnimations,
        content = content,
    )
}
