/*
 * Collects four theme text styles into one ordered list. The list comes from the shared instance,
 * through getTextStyles or by invoking the instance directly, and must be read inside composable
 * code.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Supplies the four theme text styles used for rich text, in a fixed order.
 */
internal class RichTextComponentStyle26 private constructor() {

    companion object {
        val instance = RichTextComponentStyle26()
    }

    @Composable
    fun getTextStyles(): List<TextStyle> {
        // The index order is 0 heading, 1 body, 2 subtitle, 3 caption, so reordering these lines
        // changes which style each index returns.
        return listOf(
            UnifiedDesignSystemTheme.typography.headingStyle,
            UnifiedDesignSystemTheme.typography.bodyStyle,
            UnifiedDesignSystemTheme.typography.subtitleStyle,
            UnifiedDesignSystemTheme.typography.captionStyle
        )
    }

    @Composable
    operator fun invoke(): List<TextStyle> {
        // Calling the instance like a function gives the same four-style list.
        return getTextStyles()
    }
}
