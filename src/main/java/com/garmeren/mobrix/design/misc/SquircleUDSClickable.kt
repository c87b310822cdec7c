/*
 * Turns a click handler into a modifier: skeleton items get the bare Modifier, so clicks do
 * nothing.
 */
package com.garmeren.mobrix.design.misc

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

private class SquircleUDSClickable(
    private val skeleton: Boolean,
) : (() -> Unit) -> Modifier {
    override fun invoke(onClick: () -> Unit) =
        if (skeleton) Modifier
        else Modifier.clickable(onClick = onClick)
}
