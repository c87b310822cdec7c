/*
 * Offset callback that ignores its Density and always returns zero x with tooltipOffset as y.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal class TooltipOffsetLambda(
    private val tooltipOffset: Int
) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset {
        return IntOffset(0, tooltipOffset)
    }
}
