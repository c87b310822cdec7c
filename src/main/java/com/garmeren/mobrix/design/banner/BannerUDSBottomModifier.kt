/*
 * Builds a clickable Modifier from an optional bottom action, and must be called from composable
 * code.
 */
package com.garmeren.mobrix.design.banner

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class BannerUDSBottomModifier(
    private val bottomAction: (() -> Unit)?
) {

    @Composable
    fun createModifier(): Modifier {
        val modifier = Modifier.clickable(
            onClick = bottomAction!!
        )

        return modifier
    }
}
