/*
 * Keeps composable lambdas for bar chart content in nested objects, each val created once when its
 * object initializes and reused afterwards. Content lambdas lay out the chart sections; surface
 * lambdas hand the matching content lambda to a Surface filled with the theme's surface background
 * color.
 */
package com.garmeren.mobrix.charts.barchart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.garmeren.mobrix.charts.barchart.model.BarChartOrientation
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

// Shared composable lambdas used by the bar chart composables.
internal object ComposableSingletons {

    object BarChartUDSKt {

        /**
         * Stacks the example, orientation and loading composables top to bottom, all given the
         * vertical orientation.
         */
        val verticalChartContent: @Composable () -> Unit = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                val orientation = BarChartOrientation.Vertical
                barChartUDSExample(orientation)
                barChartOrientationContent(orientation)
                barChartUDSLoading(orientation)
            }
        }

        val verticalSurfaceContent: @Composable () -> Unit = {
            Surface(color = UnifiedDesignSystemTheme.colors.surfaceBackground(), content = verticalChartContent)
        }

        /**
         * Mirrors verticalChartContent with the horizontal orientation, keeping the same three
         * sections in the same order.
         */
        val horizontalChartContent: @Composable () -> Unit = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                val orientation = BarChartOrientation.Horizontal
                barChartUDSExample(orientation)
                barChartOrientationContent(orientation)
                barChartUDSLoading(orientation)
            }
        }

        val horizontalSurfaceContent: @Composable () -> Unit = {
            Surface(color = UnifiedDesignSystemTheme.colors.surfaceBackground(), content = horizontalChartContent)
        }
    }

    object BarChartSmallUDSKt {

        val smallChartContent: @Composable () -> Unit = {
            Examples()
        }

        /**
         * Wraps smallChartContent the same way the surface lambdas above wrap theirs.
         */
        val smallSurfaceContent: @Composable () -> Unit = {
            Surface(color = UnifiedDesignSystemTheme.colors.surfaceBackground(), content = smallChartContent)
        }
    }
}
