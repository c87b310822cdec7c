/*
 * Exposes, for use inside composition, the theme's primary and secondary text styles as a two-item
 * list, primary first.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object RichTextComponentStyle57 {

    val textStyles: List<TextStyle>
        /**
         * Rebuilt on each read.
         */
        @Composable get() = listOf(
            UnifiedDesignSystemTheme.typography.primaryTextStyle(),
            UnifiedDesignSystemTheme.typography.secondaryTextStyle(),
        )
}
