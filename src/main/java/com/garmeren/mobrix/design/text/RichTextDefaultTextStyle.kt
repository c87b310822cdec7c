/*
 * Supplies the rich-text body style from the active theme's typography; it is composable, so it
 * must be called during composition.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object RichTextDefaultTextStyle {

    @Composable
    fun getTextStyle(): TextStyle = UnifiedDesignSystemTheme.typography.richTextBody()
}
