/*
 * Turns the state's anchored drag offset into a horizontal IntOffset, rounded to whole pixels.
 */
package com.garmeren.mobrix.design.tables.swipe

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class AnchoredOffsetAction(private val state: SwipedListCellUDSState) :
    Function1<Density, IntOffset> {

    /**
     * requireOffset fails until anchors have given the state an offset.
     */
    override fun invoke(density: Density) =
        IntOffset(state.anchoredState.requireOffset().roundToInt(), 0)

}
