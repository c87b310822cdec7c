/*
 * Exposes theme typography as lists in two forms: an object whose function returns three styles,
 * and a top-level composable lambda that returns a one-element list.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object RichTextComponentTextStyles {
    /**
     * Callable only during composition, because typography is read from the current theme.
     */
    @Composable
    fun getTextStyles(): List<TextStyle> {
        // List order follows the calls: textStyle1 at index 0, textStyle3 at index 2.
        return listOf(
            UnifiedDesignSystemTheme.typography.textStyle1(),
            UnifiedDesignSystemTheme.typography.textStyle2(),
            UnifiedDesignSystemTheme.typography.textStyle3(),
        )
    }

}

// Resolves the theme text style that rich text components render with.
internal val richTextComponentTextStyles: @Composable () -> List<TextStyle> = {
    listOf(UnifiedDesignSystemTheme.typography.richText)
}
