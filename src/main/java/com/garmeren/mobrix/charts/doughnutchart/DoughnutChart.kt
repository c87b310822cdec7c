package com.garmeren.mobrix.charts.doughnutchart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * How a slice is shown: active with its value, active without text, or greyed out.
 */
enum class DoughnutEntryType {
    Active,
    ActiveWithoutText,
    Inactive,
}

/**
 * One slice of a doughnut: its value (slices share the ring by value) and how it is shown.
 */
data class DoughnutEntry(
    val value: Float,
    val type: DoughnutEntryType = DoughnutEntryType.Active,
)

/**
 * The centre label of a doughnut, its accessibility text, and whether slices react to taps.
 */
data class DoughnutProperties(
    val enabled: Boolean = true,
    val label: String? = null,
    val contentDescription: String? = null,
)

/**
 * Width of a small doughnut and the style of its label.
 */
class DoughnutUDSSize(
    val width: Dp,
    val textStyle: @Composable () -> TextStyle,
)

enum class ChartDoughnutSmallSize(val doughnutUDSSize: DoughnutUDSSize) {
    Small(DoughnutUDSSize(40.dp, ChartDoughnutUDSSizeInternal5.instance)),
    Medium(DoughnutUDSSize(56.dp, ChartDoughnutUDSSizeInternal1.instance)),
}

/**
 * A small doughnut filled to a fraction in one colour, shown loading, or replaced by a message.
 */
sealed class ChartDoughnutSmallType(
    open val percentage: Float = 0f,
    open val color: Color = Color.Unspecified,
    open val loading: Boolean = false,
) {
    data class Default(
        override val percentage: Float,
        override val color: Color,
        override val loading: Boolean = false,
    ) : ChartDoughnutSmallType(percentage, color, loading)

    data class Empty(val message: String) : ChartDoughnutSmallType()

    data object Loading : ChartDoughnutSmallType(loading = true)
}

data class ChartDoughnutUDSTestTags(
    val chartTag: String = "doughnut_chart",
    val legendTag: String = "doughnut_legend",
    val sliceTag: String = "doughnut_slice",
)

data class ChartDoughnutSmallUDSTestTags(
    val labelTag: String = "doughnut_small_label",
    val valueTag: String = "doughnut_small_value",
    val chartTag: String = "doughnut_small_chart",
    val legendTag: String = "doughnut_small_legend",
    val sliceTag: String = "doughnut_small_slice",
)

/**
 * Doughnut chart of the design system. Only the Custom type carries data; the other types draw an
 * empty ring.
 */
@Composable
fun doughnutChart(
    doughnutType: DoughnutType,
    loading: Boolean = false,
    modifier: Modifier = Modifier,
    tags: ChartDoughnutUDSTestTags = ChartDoughnutUDSTestTags(),
) {
    internalDoughnutChart(loading, null, modifier, doughnutType, tags)
}

/**
 * Draws the slices round the ring, clockwise from the top, and the label in the centre. While
 * loading, the ring is drawn in the neutral colour only.
 */
@Composable
internal fun internalDoughnutChart(
    loading: Boolean,
    doughnutSize: DoughnutUDSSize?,
    modifier: Modifier,
    doughnutType: DoughnutType,
    tags: ChartDoughnutUDSTestTags,
    showSkeleton: Boolean = loading,
) {
    val custom = doughnutType as? DoughnutType.Custom
    val ringColor = doughnutColor()
    val sizeModifier = if (doughnutSize != null) Modifier.width(doughnutSize.width) else Modifier.fillMaxWidth()
    val description = custom?.details?.contentDescription
    Box(
        modifier = modifier
            .then(sizeModifier)
            .aspectRatio(1f)
            .testTag(tags.chartTag)
            .semantics { if (description != null) contentDescription = description },
        contentAlignment = Alignment.Center,
    ) {
        Canvas(modifier = Modifier.matchParentSizeOf().testTag(tags.sliceTag)) {
            val stroke = size.minDimension * if (doughnutSize != null) 0.14f else 0.1f
            val diameter = size.minDimension - stroke
            val topLeft = Offset((size.width - diameter) / 2f, (size.height - diameter) / 2f)
            val arcSize = Size(diameter, diameter)
            val entries = custom?.list.orEmpty()
            val total = entries.sumOf { it.value.toDouble() }.toFloat()
            if (loading || showSkeleton || total <= 0f) {
                drawArc(ringColor, 0f, 360f, false, topLeft, arcSize, style = Stroke(stroke))
                return@Canvas
            }
            var start = -90f
            entries.forEachIndexed { index, entry ->
                val sweep = entry.value / total * 360f
                val colors = custom?.graphColor.orEmpty()
                val color = when {
                    entry.type == DoughnutEntryType.Inactive || colors.isEmpty() -> ringColor
                    else -> colors[index % colors.size]
                }
                drawArc(color, start, sweep, false, topLeft, arcSize, style = Stroke(stroke))
                start += sweep
            }
        }
        val label = custom?.details?.label
        if (label != null && !loading) {
            Text(
                text = label,
                textAlign = TextAlign.Center,
                style = doughnutSize?.textStyle?.invoke() ?: TextStyle.Default,
            )
        }
    }
}

private fun Modifier.matchParentSizeOf(): Modifier = this.then(Modifier.fillMaxWidth().aspectRatio(1f))
