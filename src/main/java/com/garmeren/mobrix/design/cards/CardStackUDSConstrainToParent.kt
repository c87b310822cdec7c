/*
 * Supplies a ConstraintLayout constrain block that links the top, bottom, start and end of an
 * element to the matching edges of its parent.
 */
package com.garmeren.mobrix.design.cards

import androidx.constraintlayout.compose.ConstrainScope

internal class CardStackUDSConstrainToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
