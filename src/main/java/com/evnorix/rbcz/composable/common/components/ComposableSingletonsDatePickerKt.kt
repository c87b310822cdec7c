/*
 * Holds composable lambdas as fields of one object, so each is built once when the object is first
 * used: two empty row-scoped slots, two empty plain slots, and a grid cell lambda that ignores its
 * index.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsDatePickerKt {
    /**
     * Draws nothing, so it fits any slot that expects RowScope content but should stay blank.
     */
    val lambda_1: @Composable RowScope.() -> Unit = {}

    val lambda_2: @Composable RowScope.() -> Unit = {}

    val lambda_3: @Composable () -> Unit = {}

    val lambda_4: @Composable () -> Unit = {}

    // Empty calendar cell of the same size as a day cell
    val lambda_5: @Composable LazyGridItemScope.(Int) -> Unit = {
        Spacer(Modifier.size(Size.Calendar.dayCellSize))
    }
}
