package com.garmeren.mobrix.design.tables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * This constraint block covers the content's rows while ignoring the content's horizontal bounds.
 */
private class LinkToContentAndParent(
    private val contentRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Aligns the specified constraint scope to the content and parent layout references.
     *
     * This function links the top constraint of the current scope to the content layout reference,
     * aligns the start of the current scope to the start of the parent, aligns the end of the current
     * scope to the end of the parent, links the bottom constraint of the current scope to the content
     * layout reference, and sets the width and height dimensions to fill constraints.
     *
     * @param scope The constraint scope to align.
     */
    private fun constrain(scope: ConstrainScope) = with(scope) {
        top.linkTo(contentRef.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(contentRef.bottom)
        // With fillToConstraints, the size follows the linked edges. The element spans the
        // parent's full width and exactly the content's top-to-bottom extent.
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }

    override operator fun invoke(v: ConstrainScope) {
        constrain(v)
    }
}
