/*
 * Returns the theme's first and second colors as a two-element list. The shared instance exposes
 * them through getColors or by calling the instance like a function.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Supplies the two theme colors used for rich text.
 */
internal class RichTextComponentStyle25 private constructor() {

    companion object {
        val instance = RichTextComponentStyle25()
    }

    @Composable
    fun getColors(): List<Color> {
        // The order is fixed: index 0 is colorOne and index 1 is colorTwo.
        return listOf(
            UnifiedDesignSystemTheme.colors.colorOne,
            UnifiedDesignSystemTheme.colors.colorTwo
        )
    }

    @Composable
    operator fun invoke(): List<Color> {
        // Lets instance() stand in for getColors(), returning the same list.
        return getColors()
    }
}
