/*
 * Supplies the theme's tertiary text style, readable only from composable code, without wrapping
 * it in a list.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object RichTextComponentStyle59 {

    val textStyle: TextStyle
        @Composable get() = UnifiedDesignSystemTheme.typography.tertiaryTextStyle()
}
