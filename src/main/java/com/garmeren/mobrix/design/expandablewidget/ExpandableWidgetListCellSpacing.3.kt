package com.garmeren.mobrix.design.expandablewidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

// Spacing used by ExpandableWidgetListCell, read from the current theme.
internal val ExpandableWidgetListCellSpacing: @Composable () -> Dp = {
    UnifiedDesignSystemTheme.instance.spaces.smallestSpace
}
