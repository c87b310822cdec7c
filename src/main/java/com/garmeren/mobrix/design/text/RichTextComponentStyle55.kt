/*
 * Reads the design-system theme's color palette during composition and returns six of its
 * highlight and decorative colors as one ordered list.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object RichTextComponentStyle55
{

    @Composable
    fun getColors(): List<Color> {

        val colors = UnifiedDesignSystemTheme.instance.colors

        // Indices 0 to 2 are highlight strong, medium, weak; indices 3 to 5 are decorative strong,
        // weak, then medium.
        return listOf(
                colors.highlightStrong(),
                colors.highlightMedium(),
                colors.highlightWeak(),
                colors.decorativeStrong(),
                colors.decorativeWeak(),
                colors.decorativeMedium(),
        )
    }
}
