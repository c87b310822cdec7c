/*
 * Constrains a ConstraintLayout child to every parent edge, as one reusable singleton usable
 * wherever a ConstrainScope block is expected.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object RbTableCellConstrainToParent : (ConstrainScope) -> Unit {

    override fun invoke(receiver: ConstrainScope) {
        with(receiver) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Width then spans the start-to-end links instead of wrapping content.
            width = Dimension.fillToConstraints
        }
    }
}
