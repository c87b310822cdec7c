package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class RichTextComponentStyle2 private constructor() {

    // Text color taken from the current theme's color scheme.
    @Composable
    fun getTextColor() =
        UnifiedDesignSystemTheme.colors.textColor

    companion object {
        // The only instance, since the constructor is private; every caller shares this one
        // object.
        val instance = RichTextComponentStyle2()
    }
}
