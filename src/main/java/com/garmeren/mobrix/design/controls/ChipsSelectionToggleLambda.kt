/*
 * On click, reports the chip's item along with whether it is in the selected list at that moment,
 * and leaves any change to the callback.
 */
package com.garmeren.mobrix.design.controls

internal class ChipsSelectionToggleLambda<T : Any>(
    private val selected: List<T>,
    private val onSelectionChanged: (T, Boolean) -> Unit,
    private val chipsContent: ChipsContent<T>
) : (() -> Unit) {
    override fun invoke() {
        val isItemSelected = selected.contains(chipsContent.content)
        onSelectionChanged(
            chipsContent.content,
            isItemSelected
        )
    }
}
