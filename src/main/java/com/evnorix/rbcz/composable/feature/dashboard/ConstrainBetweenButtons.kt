/*
 * A constraint block that centres an element vertically in its parent and spans the gap from
 * leftButtons' end to rightButtons' start.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBetweenButtons(
    private val leftButtons: ConstrainedLayoutReference,
    private val rightButtons: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        constrainBetweenButtons(scope)
    }

    private fun constrainBetweenButtons(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(leftButtons.end)
            end.linkTo(rightButtons.start)
            bottom.linkTo(parent.bottom)
            // fillToConstraints makes the width follow the start and end anchors; without it, the
            // element keeps its own width and is centred in the gap.
            width = Dimension.fillToConstraints
        }
    }
}
