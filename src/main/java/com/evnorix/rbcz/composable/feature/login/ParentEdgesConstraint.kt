/*
 * Links all four edges of an element to its parent's matching edges.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.constraintlayout.compose.ConstrainScope

internal val ParentEdgesConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
