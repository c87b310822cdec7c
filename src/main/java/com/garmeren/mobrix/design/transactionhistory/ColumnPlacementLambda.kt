/*
 * Places every placeable at x 0 in list order, stacking them vertically at the y offset that
 * calculateHeight returns for each index.
 */
package com.garmeren.mobrix.design.transactionhistory

import androidx.compose.ui.layout.Placeable

internal class ColumnPlacementLambda(
    private val placeableList: List<Placeable>,
    private val calculateHeight: (Int) -> Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        placeableList.forEachIndexed { index, placeable ->
            val heightOfItemsAbove =  calculateHeight(index)
            with(scope) {
                // placeRelative mirrors x in right-to-left layouts.
                placeable.placeRelative(0, heightOfItemsAbove)
            }
        }
    }
}
