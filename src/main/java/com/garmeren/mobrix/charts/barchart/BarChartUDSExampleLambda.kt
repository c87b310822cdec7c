/*
 * Renders a fixed sample bar chart through BarChartUDS: seven single-group entries at x positions
 * 0 to 6, with heights between 20 and 90, an inverted vertical axis, and SelectionLambda as the
 * listener, so taps have no effect. Only the orientation comes from outside; the instance holds it
 * and passes it straight through on each call.
 */
package com.garmeren.mobrix.charts.barchart

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.charts.barchart.model.AxisConfiguration
import com.garmeren.mobrix.charts.barchart.model.BarChartConfiguration
import com.garmeren.mobrix.charts.barchart.model.BarChartData
import com.garmeren.mobrix.charts.barchart.model.BarChartEntry
import com.garmeren.mobrix.charts.barchart.model.BarChartGroup
import com.garmeren.mobrix.charts.barchart.model.BarChartOrientation
import com.garmeren.mobrix.charts.barchart.model.BarChartState

/**
 * Holding orientation in the instance lets the same sample be shown as a vertical or a horizontal
 * chart without repeating the data.
 */
internal class BarChartUDSExampleLambda(
    private val orientation: BarChartOrientation
) {

    @Composable
    operator fun invoke() {
        // The whole state is rebuilt on every recomposition, and since every value is a constant,
        // each build is identical.
        BarChartUDS(
            state = BarChartState.Default(
                configuration = BarChartConfiguration(
                    data = BarChartData.SingleGrouped(
                        group = BarChartGroup(
                            entries = listOf(
                                BarChartEntry(0f, 37.5f),
                                BarChartEntry(1f, 80.0f),
                                BarChartEntry(2f, 60.0f),
                                BarChartEntry(3f, 90.0f),
                                BarChartEntry(4f, 40.0f),
                                BarChartEntry(5f, 70.0f),
                                BarChartEntry(6f, 20.0f)
                            )
                        )
                    ),
                    verticalAxis = AxisConfiguration.Vertical(inverted = true),
                    enabled = true,
                    selectionListener = SelectionLambda
                )
            ),
            orientation = orientation,
            modifier = Modifier.Companion.fillMaxWidth()
        )
    }
}
