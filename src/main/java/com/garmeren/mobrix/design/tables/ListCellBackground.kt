/*
 * Builds the list-cell background modifier, filling the cell's list-cell shape with the list-cell
 * colour from the current UnifiedDesignSystemTheme.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ListCellBackground {

    @Composable
    fun backgroundModifier(): Modifier =
        Modifier.background(
            color = UnifiedDesignSystemTheme.colors.listCellBackground(),
            shape = UnifiedDesignSystemTheme.shapes.listCellShape()
        )
}
