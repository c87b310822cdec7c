/*
 * Pins an element to the parent's bottom, centered horizontally between start and end.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.constraintlayout.compose.ConstrainScope

internal val BottomSidesConstraint: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
