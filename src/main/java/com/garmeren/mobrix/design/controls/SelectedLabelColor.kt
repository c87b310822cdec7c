/*
 * Exposes one composable getter that returns the theme's label color without changing it.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object SelectedLabelColor {

    /**
     * Marked composable, so it can only be called from composition.
     */
    @Composable
    internal fun selectedLabelColor(): Color {

        return UnifiedDesignSystemTheme.instance.colors.labelColor
    }
}
