package com.garmeren.mobrix.design.tables.tablecell

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Space before the first cell of a table row: the default side padding, or room for a leading
 * icon so that the header lines up with rows that have one.
 */
enum class TableCellLeftSpace(private val padding: @Composable () -> Dp) {
    DefaultSpace({ UnifiedDesignSystemTheme.spaces.horizontalSpace }),
    IconSpace({ UnifiedDesignSystemTheme.spaces.horizontalSpace + UnifiedDesignSystemTheme.spaces.iconSize + UnifiedDesignSystemTheme.spaces.horizontalSpace });

    val startPadding: Dp
        @Composable get() = padding()
}
