/*
 * Wraps the theme's default text style in a one-element list. Callers reach it through the shared
 * instance, either by calling getTextStyleList or by invoking the instance itself.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Supplies the single default text style used for rich text.
 */
internal class RichTextComponentStyle24 private constructor() {

    companion object {
        /**
         * Sole instance, since the constructor is private.
         */
        val instance = RichTextComponentStyle24()
    }

    @Composable
    fun getTextStyleList(): List<TextStyle> {
        // Reading the theme here is why this function must be called from composable code.
        return listOf(UnifiedDesignSystemTheme.typography.defaultTextStyle)
    }

    @Composable
    operator fun invoke(): List<TextStyle> {
        return getTextStyleList()
    }
}
