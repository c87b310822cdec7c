/*
 * Computes a vertical offset from the pill's measured position in the root layout; x is always
 * zero.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

private class PillTooltipOffset(private val pillCoordinates: LayoutCoordinates) : Function1<Density, IntOffset> {
    // Places the tooltip right below the pill, overlapping it by 8 dp
    override fun invoke(density: Density): IntOffset {
        val y = pillCoordinates.positionInRoot().y.roundToInt()
        val height = pillCoordinates.size.height
        // Example: pill top at 100.4 px, height 40 px, density 2 gives 100 + 40 - 16 = 124 px.
        return IntOffset(y = y + height - with(density) { 8.dp.roundToPx() }, x = 0)
    }
}
