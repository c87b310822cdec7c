/*
 * A no-op callback that accepts a nullable horizontal position and ignores it.
 */
package com.garmeren.mobrix.charts.linechart

internal object ChartLineUDS6 : (Float?) -> Unit {
    override fun invoke(xPos: Float?) {
    }
}
