package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Always returns a clickable modifier; the two flags only decide whether clicks are accepted.
 */
internal class ListCellClickableModifier(
    private val enabled: Boolean,
    private val skeleton: Boolean,
) {

    // Clicks are disabled while the skeleton placeholder is shown.
    operator fun invoke(onClick: () -> Unit): Modifier = Modifier.clickable(enabled = enabled && !skeleton, onClick = onClick)
}
