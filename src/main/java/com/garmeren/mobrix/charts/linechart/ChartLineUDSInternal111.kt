/*
 * Supplies an empty constraint block for a ConstraintLayout child, setting no links or sizes.
 */
package com.garmeren.mobrix.charts.linechart

import androidx.constraintlayout.compose.ConstrainScope

internal object ChartLineUDSInternal111 : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
    }
}
