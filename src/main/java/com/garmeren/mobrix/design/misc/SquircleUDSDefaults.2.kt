package com.garmeren.mobrix.design.misc

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

// Composable getters that read default text style and dimension values from the unified design system theme.
object SquircleUDSDefaults {

    /**
     * Callable only from composable code; each call reads the theme again instead of caching the
     * value.
     */
    @Composable
    private fun defaultTextStyle(): TextStyle {
        return UnifiedDesignSystemTheme.instance.getTypography().textStyle()
    }

    /**
     * The spacing comes back as a raw Float, with no unit conversion here.
     */
    @Composable
    private fun defaultDimensionOne(): Float {
        return UnifiedDesignSystemTheme.instance.getSpaces().dimensionOne()
    }

    @Composable
    private fun defaultDimensionTwo(): Float {
        return UnifiedDesignSystemTheme.instance.getSpaces().dimensionTwo()
    }
}
