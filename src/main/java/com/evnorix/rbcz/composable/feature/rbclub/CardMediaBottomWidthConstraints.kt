/*
 * Pins an element to the parent's bottom and stretches it across the parent's width.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object CardMediaBottomWidthConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Fills the span set by the start and end links above.
            width = Dimension.fillToConstraints
        }
    }
}
