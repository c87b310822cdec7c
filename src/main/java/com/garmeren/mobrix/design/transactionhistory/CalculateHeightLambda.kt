/*
 * Gives the top offset of an item at an index: the summed heights of all earlier placeables plus
 * one pixel-rounded gap per earlier item.
 */
package com.garmeren.mobrix.design.transactionhistory

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

internal class CalculateHeightLambda(
    private val placeableList: List<Placeable>,
    private val measureScope: MeasureScope,
    private val spaceBetweenItems: Dp
) : Function1<Int, Int> {
    override fun invoke(index: Int): Int {
        val heightOfItemsAbove = placeableList.subList(0, index).sumOf { it.height }

        // Heights 40 and 60 with an 8px gap give 116 for index 2.
        val heightOfSpacesBetweenItemsAbove = index * with(measureScope) { spaceBetweenItems.roundToPx() }
        return heightOfItemsAbove + heightOfSpacesBetweenItemsAbove
    }
}
