package com.garmeren.mobrix.design.tables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class AlignToContentStart(
    private val contentRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Aligns the start with the content start, the end with the parent end and the bottom
     * directly with the parent.
     */
    private fun constrain(scope: ConstrainScope) {
        // No top is linked, so vertical placement comes only from the parent's bottom, and the
        // height keeps its default wrapContent.
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(contentRef.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.fillToConstraints
    }

    override operator fun invoke(v: ConstrainScope) {
        constrain(v)
    }
}
