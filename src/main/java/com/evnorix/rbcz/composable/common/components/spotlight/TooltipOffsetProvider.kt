package com.evnorix.rbcz.composable.common.components.spotlight

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * Computes the vertical offset of the spotlight tooltip from the current y offset state.
 */
internal class TooltipOffsetProvider(private val yOffset: State<Int>) : (Density) -> IntOffset {
    /**
     * Density is unused and x is always 0; y is read from the state on each call, not captured
     * once.
     */
    override fun invoke(density: Density): IntOffset {
        return IntOffset(x = 0, y = readYOffset(yOffset))
    }
}
