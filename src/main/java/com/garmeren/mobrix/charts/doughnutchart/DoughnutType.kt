package com.garmeren.mobrix.charts.doughnutchart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A sealed interface that represents different types of doughnut chart styles in the UDS.
 */
sealed interface DoughnutType {

    /**
     * Defines the visual style of the doughnut.
     */
    sealed interface StyleType : DoughnutType

    /**
     * A doughnut chart where the center displays dynamic content, such as a label and value.
     */
    data object WithInfo : StyleType

    /**
     * A doughnut chart featuring a decorative pattern at the center.
     * The center displays a pattern instead of a label or value.
     */
    sealed interface WithPattern : StyleType


    /**
     * A circular background centered within the doughnut chart.
     */
    data object Circle : WithPattern

    /**
     * Like Circle, a WithPattern style, so the centre shows a pattern instead of a label and
     * value.
     */
    data object Diamond : WithPattern

    /**
     * A doughnut of the given entries, each slice in the colour at its position (repeating), with
     * the properties' label in the centre.
     */
    data class Custom(
        val graphColor: List<Color>,
        val list: List<DoughnutEntry>,
        val details: DoughnutProperties = DoughnutProperties(),
    ) : DoughnutType
}

/**
 * Represents an arc of a doughnut chart.
 *
 * A doughnut arc is defined by two angles (startFraction, sweepFraction),
 * forming a section of the doughnut. Each arc can also have an associated
 * data label and numeric value.
 *
 * @property startFraction Starting point of the arc (0.0 to 1.0 of the full circle).
 * @property sweepFraction Sweep angle for the arc (0.0 to 1.0 of the full circle).
 * @property label Name that can e.g. be shown as an input value into a legend.
 */
@Stable
interface DoughnutArc {
    /**
     * Both fractions are parts of one full turn, so the angle is the fraction times 360 degrees;
     * startFraction 0.25 with sweepFraction 0.5 spans 90 to 270 degrees.
     */
    val startFraction: Float
    val sweepFraction: Float
    val label: String
    val value: Long
}

/**
 * Configuration class for DoughnutChart.
 *
 */
data class DoughnutStyle(
    val type: DoughnutType,

    /** Padding around the chart bounds */
    val contentPadding: Dp = 8.dp,

    /** Gap between doughnut arcs */
    val arcGap: Dp = 10.dp,

    /** Width of the doughnut ring */
    val arcWidth: Dp = 18.dp,

    /** Gap between the doughnut arcs and the inner circle pattern */
    val centreGap: Dp = 12.dp,

    /** Whether to show value labels */
    val showLabels: Boolean = true
)

/**
 * Must be called from composition because it reads the theme's chart colours; the 0.4 alpha keeps
 * the colour translucent over what lies behind.
 */
@Composable
fun doughnutColor(): Color = UnifiedDesignSystemTheme.colors.chartColor.copy(alpha = 0.4f)

/**
 * Default implementation of DoughnutArc.
 */
@Stable
internal class DefaultDoughnutArc(
    override val startFraction: Float,
    override val sweepFraction: Float,
    override val label: String,
    override val value: Long
) : DoughnutArc
