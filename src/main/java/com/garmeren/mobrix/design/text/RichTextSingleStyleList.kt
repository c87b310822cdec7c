/*
 * Wraps the theme's accent text style, read during composition, in a list whose only element is
 * that style.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object RichTextSingleStyleList {

    @Composable
    fun getTextStyle(): List<TextStyle> {
        return listOf(
            UnifiedDesignSystemTheme.typography.accentTextStyle()
        )
    }
}
