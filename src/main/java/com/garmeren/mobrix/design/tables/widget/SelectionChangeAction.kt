/*
 * Adapts a nullable callback into a non-null action that forwards each call.
 */
package com.garmeren.mobrix.design.tables.widget

internal class SelectionChangeAction(
    private val onSelectionChange: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // A null callback turns the call into a no-op.
        onSelectionChange?.invoke()
    }
}
