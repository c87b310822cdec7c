/*
 * Builds a composable preview lambda that stacks six ListCellBase calls in one Column and draws
 * that group twice, once per value of the loop flag.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

// Shows every list cell variant once for each state of the third flag.
internal val listCellBaseColumnPreview: @Composable () -> Unit = {
    Column {
        // True comes first, so all six cells with the flag set appear above the six with it
        // cleared, for twelve rows in total.
        for (enabled in listOf(true, false)) {
            ListCellBase(
                firstCellTitle,
                true,
                enabled,
                leadingContent = firstCellLeading,
                trailingContent = firstCellTrailing,
            )
            // Only the trailing slot is passed here, so leadingContent keeps whatever default
            // ListCellBase declares.
            ListCellBase(
                secondCellTitle,
                true,
                enabled,
                trailingContent = secondCellTrailing,
            )
            // No slot arguments at all, giving the title-only case.
            ListCellBase(
                thirdCellTitle,
                true,
                enabled,
            )
            ListCellBase(
                fourthCellTitle,
                true,
                enabled,
                leadingContent = fourthCellLeading,
                trailingContent = fourthCellTrailing,
            )
            // This is the only call that sets detailContentAlignment, choosing Start instead of
            // the default.
            ListCellBase(
                startAlignedCellTitle,
                true,
                enabled,
                leadingContent = startAlignedCellLeading,
                trailingContent = startAlignedCellTrailing,
                detailContentAlignment = ListCellDetailContentAlignment.Start,
            )
            ListCellBase(
                lastCellTitle,
                true,
                enabled,
                leadingContent = lastCellLeading,
                trailingContent = lastCellTrailing,
            )
        }
    }
}
