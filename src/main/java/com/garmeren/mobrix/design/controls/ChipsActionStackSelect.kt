/*
 * Click handler that passes its chip's content, unchanged, to onSelect on every invoke.
 */
package com.garmeren.mobrix.design.controls

internal class ChipsActionStackSelect(
    private val onSelect: (Any) -> Unit,
    private val chipsContent: ChipsContent<out Any>,
) : () -> Unit {
    override fun invoke() {
        onSelect(chipsContent.content)
    }
}
