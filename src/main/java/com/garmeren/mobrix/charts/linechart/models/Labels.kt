package com.garmeren.mobrix.charts.linechart.models

/**
 * A label text placed at a position on the axis.
 */
data class LabelValue(
    val value: String,
    val position: Float,
)

/**
 * How an axis labels its values: each value formatted by a function, or a fixed list of labels.
 */
sealed class Labels {
    data class ValueLabelLambda(val formatLabel: (Float) -> String) : Labels()

    data class ValueLabels(
        val values: List<LabelValue>,
        val labelsCount: Int = values.size,
    ) : Labels()
}

/**
 * The labels of one axis; null draws none.
 */
data class AxisParameters(
    val labels: Labels? = null,
)

data class HorizontalAxis(
    val parameters: AxisParameters = AxisParameters(),
    val showLabels: Boolean = false,
)

data class VerticalAxis(
    val parameters: AxisParameters = AxisParameters(),
    val showLabels: Boolean = parameters.labels != null,
)
