/*
 * Reads the theme's primary and secondary text styles during composition and returns them together
 * as a two-element list.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object RichTextStylesList {

    @Composable
    fun getTextStyles(): List<TextStyle> {
        // Index 0 is the primary style and index 1 the secondary one.
        return listOf(
            UnifiedDesignSystemTheme.typography.primaryTextStyle(),
            UnifiedDesignSystemTheme.typography.secondaryTextStyle()
        )
    }
}
