package com.garmeren.mobrix.design.cards

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

/**
 * Implementation of a lambda used to constrain a layout next to the [cardStack] layout through the
 * [androidx.constraintlayout.compose.Constrainable.constrainAs] modifier. The constrained layout is linked
 * to the top and bottom of its parent, and its end is linked to the start of the [cardStack] layout
 * with [verticalPaginationPaddings] as margin.
 * Width of the constrained layout will be wrapped to content.
 */
internal class ConstrainCardStack(
    private val cardStack: ConstrainedLayoutReference,
    private val verticalPaginationPaddings: Ref.FloatRef
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // Linking both top and bottom to the parent centres the layout vertically.
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        // The margin is read from the ref on each invoke and treated as dp, so later changes to
        // the ref take effect.
        constrainScope.end.linkTo(
            cardStack.start,
            margin = verticalPaginationPaddings.element.dp
        )
        constrainScope.width = Dimension.wrapContent
    }
}
