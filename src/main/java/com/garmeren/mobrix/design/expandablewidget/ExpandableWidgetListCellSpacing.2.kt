package com.garmeren.mobrix.design.expandablewidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Reads the theme at composition time, so spacing follows the active UnifiedDesignSystemTheme.
 */
internal class ExpandableWidgetListCellSpacing : @Composable () -> Dp {

    @Composable
    public override fun invoke(): Dp =
        UnifiedDesignSystemTheme.spaces.cellSpacing

    public companion object {
        public val instance: ExpandableWidgetListCellSpacing = ExpandableWidgetListCellSpacing()
    }
}
