package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Provides access to color palette from theme
 *
 */
object RichTextColors {

    @Composable
    fun getColors(): List<Color> {
        // Always three entries in fixed order, first, second, third, so index 0 to 2 maps to them;
        // each call builds a new list.
        return listOf(
            UnifiedDesignSystemTheme.getColors().first,
            UnifiedDesignSystemTheme.getColors().second,
            UnifiedDesignSystemTheme.getColors().third,
        )
    }

}
