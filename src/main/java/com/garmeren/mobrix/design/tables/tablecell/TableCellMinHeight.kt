/*
 * Maps three table cell sizes to fixed minimum heights of 56, 64 and 72 dp.
 */
package com.garmeren.mobrix.design.tables.tablecell

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each value is a composable lambda, so it can only be read inside a composition.
 */
enum class TableCellMinHeight(val value: @Composable () -> Dp) {
    SMALL({ 56.dp }),
    MEDIUM({ 64.dp }),
    LARGE({ 72.dp })
}
