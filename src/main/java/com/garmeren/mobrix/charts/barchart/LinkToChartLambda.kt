/*
 * Constrains a composable so that it exactly overlays a referenced chart.
 */
package com.garmeren.mobrix.charts.barchart

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class LinkToChartLambda(
    private val chart: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = linkToChart(scope)

    /**
     * All four edges link to the chart's matching edges and both dimensions fill those
     * constraints, so the item takes the chart's full size and position.
     */
    private fun linkToChart(scope: ConstrainScope) =
        with(scope) {
            top.linkTo(chart.top)
            bottom.linkTo(chart.bottom)
            start.linkTo(chart.start)
            end.linkTo(chart.end)
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
}
