/*
 * Anchors an element to the parent's top-end corner; its size is not set here, so defaults apply.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.constraintlayout.compose.ConstrainScope

object CardMediaTopEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
