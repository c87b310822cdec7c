/*
 * Returns constraints that place an element between two given references, horizontally centered in
 * the parent.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal val LogoLayoutConstraint: (ConstrainedLayoutReference, ConstrainedLayoutReference) -> (ConstrainScope.() -> Unit) =
    { lottieLogo, imageLogoBottom ->
        {
            top.linkTo(lottieLogo.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // With both vertical links set, the element sits centered in the gap by default.
            bottom.linkTo(imageLogoBottom.top)
        }
    }
