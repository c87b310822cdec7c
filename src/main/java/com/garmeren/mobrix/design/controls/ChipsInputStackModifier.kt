/*
 * Builds a clickable modifier that removes its chip from the shared mutable list on each click.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ChipsInputStackModifier(
    private val items: MutableList<ChipsContent<*>>,
    private val chipsContent: ChipsContent<*>
) {
    @Composable
    fun buildClickableModifier(): Modifier = Modifier.clickable {
        // Drops only the first equal entry and changes nothing if none is present.
        items.remove(chipsContent)
    }
}
