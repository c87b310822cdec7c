/*
 * Gives a Modifier with the theme's tooltip padding at the bottom. It is composable because
 * reading the theme needs composition.
 */
package com.garmeren.mobrix.design.tables.tooltip

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object TooltipUDSPaddingModifier {
    @Composable
    fun paddingModifier() = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.tooltipPadding)
}
