package com.garmeren.mobrix.design.tables

/**
 * Empty action used by the leading icon content.
 */
internal object IconContentNoOp : () -> Unit {
    /**
     * Single shared instance, so every caller reuses it; invoking it does nothing.
     */
    override fun invoke() = Unit
}
