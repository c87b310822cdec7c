/*
 * Exposes the rich-text regular and emphasis typography from the design-system theme through one
 * shared instance, since the private constructor blocks others.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class RichTextComponentStyle34 private constructor() {

    /**
     * Callable only during composition; index 0 holds the regular style and index 1 the emphasis
     * style.
     */
    @Composable
    fun getTextStyles(): List<TextStyle> {
        return listOf(
            UnifiedDesignSystemTheme.typography.richTextRegular(),
            UnifiedDesignSystemTheme.typography.richTextEmphasis(),
        )
    }

    companion object {
        val instance = RichTextComponentStyle34()
    }
}
