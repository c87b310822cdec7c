/*
 * Gives rich text theme text styles, read from UnifiedDesignSystemTheme during composition: either
 * label and data, or the single rich-text style.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object RichTextComponentStyleTextStyles {
    // Theme text styles offered to rich text, in a fixed order.
    @Composable
    @JvmName("themeTextStyles")
    fun getTextStyles(): List<TextStyle> {
        return listOf(
            UnifiedDesignSystemTheme.typography.label,
            UnifiedDesignSystemTheme.typography.data
        )
    }


    /**
     * Holds one style. Its JVM getter would clash with getTextStyles, so that function carries a
     * JvmName.
     */
    val textStyles: List<TextStyle>
        @Composable get() = listOf(
            UnifiedDesignSystemTheme.typography.richTextStyle(),
        )
}
