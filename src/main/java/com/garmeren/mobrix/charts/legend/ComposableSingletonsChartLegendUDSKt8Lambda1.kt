/*
 * Holds a legend list and, when invoked as a composable, draws ChartLegend with it, ignoring both
 * arguments.
 */
package com.garmeren.mobrix.charts.legend

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ComposableSingletonsChartLegendUDSKt8Lambda1(private val legends: List<LegendData>) :
    Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, i: Int) {
        // The list is fixed at construction, so each instance always draws the same entries.
        ChartLegend(legends)
    }
}
