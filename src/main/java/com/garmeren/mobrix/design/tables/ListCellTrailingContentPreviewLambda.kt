/*
 * Implements () -> Unit as a singleton, so one shared instance serves.
 */
package com.garmeren.mobrix.design.tables

// No-op callback.
internal object ListCellTrailingContentPreviewLambda : () -> Unit {
    override fun invoke() {}
}
