package com.garmeren.mobrix.charts.barchart

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.github.mikephil.charting.components.YAxis
import com.garmeren.mobrix.charts.barchart.model.BarChartConfiguration
import com.garmeren.mobrix.charts.barchart.model.BarChartOrientation
import com.garmeren.mobrix.charts.message.ChartMessage
import com.garmeren.mobrix.charts.message.ChartMessageUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Unselected bars use the theme bar colour at 24% opacity, the same alpha as the grid lines.
 */
private val barColor: @Composable () -> Color = { UnifiedDesignSystemTheme.colors.bar().copy(alpha = 0.24f) }

/**
 * Draws a bar chart in one orientation with its axes, labels and colours taken from the theme.
 */
@Composable
private fun BarChartUDS(
    modifier: Modifier = Modifier,
    configuration: BarChartConfiguration,
    orientation: BarChartOrientation,
    chartMessage: ChartMessage? = null,
    testTag: BarChartUDSTestTags,
) {
    val colors = UnifiedDesignSystemTheme.colors
    val axisColor = colors.axis()
    val gridLineColor = colors.gridLine().copy(alpha = 0.24f)
    val unselectedBarColor = barColor()

    val labelStyle = UnifiedDesignSystemTheme.typography.chartLabel()
    val labelTypeface = labelStyle.resolveTypeface()
    val labelTextSize = labelStyle.fontSizeValue()
    val labelColor = colors.label()
    val chartEntriesList = configuration.data.chartEntries()

    // Only a secondary vertical axis puts the bars on the right axis
    val defaultAxisDependency = if (configuration.verticalAxis == null)
        // A primary vertical axis always keeps the bars on the left axis, even when a secondary
        // one is also set; with neither axis, the bars also use the left axis.
        if (configuration.secondaryVerticalAxis == null)
            YAxis.AxisDependency.LEFT
        else
            YAxis.AxisDependency.RIGHT
    else
        YAxis.AxisDependency.LEFT

    ConstraintLayout {
        val (chart, messageRef) = createRefs()
        val chartSetter = ChartSetter(
            orientation = orientation,
            data = chartEntriesList,
            configuration = configuration,
            typeface = labelTypeface,
            textSize = labelTextSize,
            labelsTextColor = labelColor,
            axisColor = axisColor,
            dependency = defaultAxisDependency,
            gridLineColor = gridLineColor,
            barColor = unselectedBarColor,
        )

        // The factory builds the chart view once. The update callback reapplies the settings of
        // the ChartSetter from the latest composition to that same view.
        AndroidView(
            { context -> chartSetter.chartFactory(context, orientation) },
            Modifier
                .constrainAs(chart) { centerTo(parent) }
                .then(modifier)
                .testTag(testTag.getTag()),
            update = chartSetter::configureChart,
        )

        // A null message draws nothing. Otherwise the message is centred over the chart, not
        // placed beside it.
        chartMessage?.let { msg ->
            Box(
                modifier = Modifier
                    .padding(
                        horizontal = UnifiedDesignSystemTheme.spaces.messageHorizontal(),
                    )
                    .constrainAs(messageRef) { centerTo(chart) },
                contentAlignment = Alignment.Center,
            ) {
                ChartMessageUDS(
                    style = msg.style,
                    localizer = msg.localizer,
                    tags = msg.tags,
                )
            }
        }
    }
}
