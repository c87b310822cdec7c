package com.garmeren.mobrix.design.button

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Horizontal knob offset taken from the drag offset; zero while that offset is NaN.
 */
@OptIn(ExperimentalFoundationApi::class)
private class KnobOffsetLambda(private val swiperState: SwiperStateUDS) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // roundToInt throws on NaN, so a NaN offset maps to no shift; only the x axis ever moves.
        return if (!swiperState.anchoredState.offset.isNaN()) {
            IntOffset(swiperState.anchoredState.offset.roundToInt(), 0)
        } else {
            IntOffset.Zero
        }
    }
}
