/*
 * Fills the parent's width and stretches down from the parent's top, ending either at the label's
 * top edge or at the parent's bottom.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CardMediaLabelConstraints(
    private val showLabel: Boolean,
    private val label: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            // When showLabel is false, the label reference is ignored and the element runs to the
            // parent's bottom.
            bottom.linkTo(if (showLabel) label.top else parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
