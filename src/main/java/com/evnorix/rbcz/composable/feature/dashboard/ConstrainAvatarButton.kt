/*
 * A ConstraintLayout constraint block that centres an element vertically in its parent and ends it
 * at the start edge of avatarButton.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainAvatarButton(
    private val avatarButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        constrainAvatarButton(scope)
    }

    private fun constrainAvatarButton(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            // No start link is set, so the end anchor alone fixes the horizontal position.
            end.linkTo(avatarButton.start)
            bottom.linkTo(parent.bottom)
        }
    }
}
