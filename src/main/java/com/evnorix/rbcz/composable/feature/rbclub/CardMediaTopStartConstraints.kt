/*
 * Anchors an element to the parent's top-start corner; its size is not set here, so defaults
 * apply.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.constraintlayout.compose.ConstrainScope

object CardMediaTopStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
