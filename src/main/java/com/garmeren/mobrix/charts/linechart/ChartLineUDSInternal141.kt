/*
 * Constrains a layout item to overlap the given chart reference exactly. All four edges are linked
 * to the chart's edges, and the size is stretched to fill them.
 */
package com.garmeren.mobrix.charts.linechart

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ChartLineUDSInternal141(
    private val chart: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(con: ConstrainScope) {
        con.top.linkTo(chart.top)
        con.bottom.linkTo(chart.bottom)
        con.start.linkTo(chart.start)
        con.end.linkTo(chart.end)
        // Without fillToConstraints, the item would keep its wrapped size and sit centred between
        // the linked edges.
        con.height = Dimension.fillToConstraints
        con.width = Dimension.fillToConstraints
    }
}
