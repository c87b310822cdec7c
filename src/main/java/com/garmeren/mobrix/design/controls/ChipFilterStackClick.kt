package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.MutableState

internal class ChipFilterStackClick(private val selected: List<Any?>, private val onSelectionChanged: (Any?, Boolean) -> Unit, private val chipsContent: FilterChipsContent<*>, private val clicked: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Set before the callback runs, so the callback already sees true; nothing here resets it.
        clicked.value = true
        // Reports the chip's content together with whether it is currently among the selected ones
        onSelectionChanged(
            chipsContent.content,
            selected.any { it == chipsContent.content }
        )
    }
}
