/*
 * Exposes one composable getter that returns the theme's container color without changing it.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object SelectedContainerColor {

    /**
     * Marked composable, so it can only be called from composition.
     */
    @Composable
    internal fun selectedContainerColor(): Color {

        return UnifiedDesignSystemTheme.instance.colors.containerColor
    }
}
