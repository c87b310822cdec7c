/*
 * Stateless singleton usable as a () -> Unit callback that does nothing.
 */
package com.garmeren.mobrix.design.tables.contained

internal object AnimatedContainedCellContentPreviewAction3 : () -> Unit {
    override fun invoke() {}
}
