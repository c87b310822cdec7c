/*
 * A single shared constraint block that centres an element vertically in its parent and anchors
 * its start to the parent's start.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParentEdges : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        constrainToParentEdges(scope)
    }

    private fun constrainToParentEdges(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
        }
    }
}
