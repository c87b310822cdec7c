/*
 * Gives expandable widget lists their cell spacing, taken from the theme's space6 token.
 */
package com.garmeren.mobrix.design.expandablewidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ExpandableWidgetListCellSpacing {
    /**
     * Callable only from composable code.
     */
    @Composable
    fun getCellSpacing(): Dp =
        UnifiedDesignSystemTheme.spaces.space6
}
