/*
 * Gathers two text styles from the design-system theme's typography into one list, callable only
 * from composable code.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object RichTextComponentStyle11 {
    @Composable
    fun getTextStyles(): List<TextStyle> {
        // Order is fixed: index 0 holds the primary style and index 1 the secondary.
        return listOf(
            UnifiedDesignSystemTheme.typography.primaryStyle(),
            UnifiedDesignSystemTheme.typography.secondaryStyle()
        )
    }
}
