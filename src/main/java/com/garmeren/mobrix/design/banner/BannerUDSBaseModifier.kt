/*
 * Turns a bottom action into a clickable Modifier; the object itself serves as the (() -> Unit) ->
 * Modifier function.
 */
package com.garmeren.mobrix.design.banner

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

object BannerUDSBaseModifier : (() -> Unit) -> Modifier {

    override fun invoke(bottomAction: () -> Unit): Modifier {
        return Modifier.clickable(
            onClick = { bottomAction() }
        )
    }
}
