/*
 * Constrains an element to the left of the content reference, spanning from the parent's start to
 * the content's start and taking the content's vertical extent.
 */
package com.garmeren.mobrix.design.tables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ListCellContentConstraints(
    private val contentRef: ConstrainedLayoutReference
) {

    fun ConstrainScope.constrainToContent() {
        top.linkTo(contentRef.top)
        bottom.linkTo(contentRef.bottom)
        start.linkTo(parent.start)
        end.linkTo(contentRef.start)
        // fillToConstraints sizes the height to the content's top-to-bottom span instead of the
        // element's own height.
        height = Dimension.fillToConstraints
    }
}
