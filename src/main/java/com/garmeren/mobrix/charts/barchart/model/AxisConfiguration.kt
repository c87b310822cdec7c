/*
 * Holds bar-chart axis settings as a sealed pair of immutable variants, so a `when` over vertical
 * and horizontal configuration can be exhaustive.
 */
package com.garmeren.mobrix.charts.barchart.model

import com.github.mikephil.charting.formatter.ValueFormatter

sealed class AxisConfiguration {

    /**
     * Defaults to a disabled, inverted axis; the color, formatter and bounds stay null unless set.
     */
    data class Vertical(
        val enabled: Boolean = false,
        val inverted: Boolean = true,
        val color: Int? = null,
        val valueFormatter: ValueFormatter? = null,
        val axisMinimum: Float? = null,
        val axisMaximum: Float? = null
    ) : AxisConfiguration()

    /**
     * Defaults to an enabled, non-inverted axis at the bottom, and adds granularity and position
     * to the vertical variant's fields.
     */
    data class Horizontal(
        val enabled: Boolean = true,
        val inverted: Boolean = false,
        val color: Int? = null,
        val valueFormatter: ValueFormatter? = null,
        val axisMinimum: Float? = null,
        val axisMaximum: Float? = null,
        val granularity: Float? = null,
        val position: XAxisPosition = XAxisPosition.Bottom
    ) : AxisConfiguration()
}
