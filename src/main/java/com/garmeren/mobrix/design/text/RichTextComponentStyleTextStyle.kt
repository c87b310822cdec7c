/*
 * Resolves the rich text component's style by calling the object like a composable function.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object RichTextComponentStyleTextStyle {

    @Composable
    operator fun invoke(): TextStyle {
        // Returns the current theme's body2 style.
        return UnifiedDesignSystemTheme.typography.body2
    }
}
