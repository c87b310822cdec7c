package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * lambda2 passes lambda1 as its surface content, so both show the same row.
 */
object ComposableSingletonsListCellStepStateKt {
    // A row showing one cell for each kind of step state
    val lambda1: @Composable () -> Unit = {
        Row {
            // Cells appear left to right in list order, from unfilled to success; only Success
            // takes no step character.
            listOf(
                ListCellStepState.Unfilled('1'),
                ListCellStepState.Default('2'),
                ListCellStepState.Current('3'),
                ListCellStepState.Success()
            ).map { it.content(true) }
        }
    }

    // The step state row placed on a surface in the theme's color
    val lambda2: @Composable () -> Unit = {
        Surface(color = UnifiedDesignSystemTheme.colors.background, content = lambda1)
    }
}
