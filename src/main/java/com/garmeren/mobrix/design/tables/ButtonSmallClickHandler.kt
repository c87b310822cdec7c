/*
 * Calls the small button's own onClick when it is set, otherwise the list cell's click handler, if
 * there is one.
 */
package com.garmeren.mobrix.design.tables

internal class ButtonSmallClickHandler(
    private val buttonSmall: ListCellUDSTrailing.ButtonSmall,
    private val onListCellClick: (() -> Unit)?
) : () -> Unit {
    override operator fun invoke() {
        buttonSmall.onClick?.invoke() ?: onListCellClick?.invoke()
    }
}
