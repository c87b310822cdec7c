/*
 * Gives composable code the headline3 text style from the design system theme's typography.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object Headline3Style {

    @Composable
    fun resolveHeadline3Style(): TextStyle {
        // Nothing is cached here, so each call reads the theme's typography again.
        return UnifiedDesignSystemTheme.instance.typography.headline3
    }
}
