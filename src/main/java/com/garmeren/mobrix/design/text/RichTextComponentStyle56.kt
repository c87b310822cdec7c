/*
 * Returns the rich-text style from the design-system theme's typography; being composable, it can
 * only be called from composition.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object RichTextComponentStyle56
{
    @Composable
    fun getTextStyle(): TextStyle {
        return UnifiedDesignSystemTheme.instance
            .typography
            .richText()
    }
}
