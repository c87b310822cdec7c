/*
 * A single shared constraint block that centres an element vertically in its parent and anchors
 * its end to the parent's end.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainEndToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        constrainEndToParent(scope)
    }

    private fun constrainEndToParent(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
