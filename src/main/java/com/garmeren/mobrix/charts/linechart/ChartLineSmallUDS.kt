/*
 * Renders a compact trend indicator in Compose. ChartLineSmall picks one of three branches from
 * the state: a line chart, a centered empty message, or a loading animation. The chart branch
 * hosts an MPAndroidChart LineChart through AndroidView: styleChart sets it up once in the
 * factory, and renderChart refills it on each update. RightSlot then places the value and subtitle
 * text in the same row. containerWidth fixes the width of the whole row, and chartWidth falls back
 * to defaultChartWidth. The preview helpers build sample states from random entries and from
 * strings that the helpers at the end of the file assemble from a seed.
 */
package com.garmeren.mobrix.charts.linechart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.garmeren.mobrix.charts.R
import com.garmeren.mobrix.charts.linechart.models.ChartEntry
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.shimmer
import com.garmeren.mobrix.design.util.thenComposableIf
import kotlin.random.Random

/**
 * Width of the chart or loading animation when the caller passes no chartWidth.
 */
private val defaultChartWidth = 60.dp
/**
 * Fixed row height for the empty and loading branches only. The Default branch sets no height, so
 * its height comes from its content.
 */
private val chartHeight = 48.dp

/**
 * Displays a small line chart that shows data trends without detailed axes or labels.
 *
 * Use [ChartLineSmall] for quick visual trend indicators where context comes primarily from
 * surrounding content. The chart and its metrics are placed on the same row, and loading and
 * empty representations are available out of the box.
 *
 * @param state The visual state and optional data for the chart.
 * @param modifier Modifier for applying external layout and styling.
 * @param chartWidth Optional width of the chart itself. When `null`, a default width is used.
 * @param containerWidth Optional fixed width for the entire component. When `null`, the chart and
 * value metrics stay right next to each other. Provide a [containerWidth] to make the value metrics
 * occupy the remaining width on the right side.
 * @param testTags Optional test tag configuration for UI testing.
 */
@Composable
fun ChartLineSmall(
	state: ChartLineSmallState,
	modifier: Modifier = Modifier,
	chartWidth:Dp? = null,
	containerWidth: Dp? = null,
	testTags: ChartLineSmallUDSTestTag = ChartLineSmallUDSTestTag(),
) {
	// Every branch gets the same modifier and testTags. EmptyChart takes no chartWidth because it
	// draws no chart.
	when (state) {
		is ChartLineSmallState.Default -> {
			DefaultChart(
				modifier = modifier,
				state = state,
				chartWidth = chartWidth,
				containerWidth = containerWidth,
				testTags = testTags,
			)
		}
		is ChartLineSmallState.Empty -> {
			EmptyChart(
				modifier = modifier,
				state = state,
				containerWidth = containerWidth,
				testTags = testTags,
			)
		}
		is ChartLineSmallState.Loading -> {
			LoadingChart(
				modifier = modifier,
				state = state,
				chartWidth = chartWidth,
				containerWidth = containerWidth,
				testTags = testTags,
			)
		}
	}
}

@Composable
private fun DefaultChart(
	modifier: Modifier,
	state: ChartLineSmallState.Default,
	chartWidth: Dp?,
	containerWidth: Dp?,
	testTags: ChartLineSmallUDSTestTag,
) {
	// The colors are resolved during composition. renderChart runs inside the AndroidView update
	// callback, away from the theme, so it receives plain ARGB ints instead.
	val lineColor = state.color.lineColor()
	val fillColor = state.color.fillColor()

	// The dashed midpoint line uses the empty-state text color at half alpha.
	val axisColor = UnifiedDesignSystemTheme.colors.emptyStateText.copy(alpha = 0.5f)
	Row(
		modifier = modifier
			.width(containerWidth ?: Dp.Unspecified)
			.testTag(testTags.seriesTag),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start,
	) {
		// factory runs once per view instance and applies only static styling. update runs after
		// creation and again when composition brings new values, and each run rebuilds the whole
		// LineData from state.entries.
		AndroidView(
			factory = { context -> styleChart(LineChart(context)) },
			modifier = Modifier.width(chartWidth ?: defaultChartWidth),
			update = { chart ->
				renderChart(
					chart = chart,
					entries = state.entries,
					lineColorArgb = lineColor.toArgb(),
					fillColorArgb = fillColor.toArgb(),
					minimum = state.minimum,
					isShowPoints = state.isShowPoints,
					isShowGradient = state.isShowGradient,
					mode = state.mode,
					axisColorArgb = axisColor.toArgb(),
				)
			},
		)
		// The weight applies only when containerWidth is set, so the metrics take the leftover
		// width of the fixed-width row. Otherwise they sit right next to the chart. The subtitle
		// is tinted with the line color.
		RightSlot(
			modifier = Modifier.thenComposableIf(containerWidth != null) { Modifier.weight(1f) },
			value = state.label,
			growth = state.subtitle,
			growthColor = lineColor,
			loading = false,
			testTags = testTags,
		)
	}
}

@Composable
private fun EmptyChart(
	modifier: Modifier,
	state: ChartLineSmallState.Empty,
	containerWidth: Dp?,
	testTags: ChartLineSmallUDSTestTag,
) {
	// state.alignment controls both the box's content position and the text alignment inside the
	// Text.
	Box(
		modifier = modifier
			.width(containerWidth ?: Dp.Unspecified)
			.height(chartHeight)
			.testTag(testTags.seriesTag),
		contentAlignment = state.alignment.contentAlignment,
	) {
		val typography:TextStyle = UnifiedDesignSystemTheme.typography.emptyStateText
		// With softWrap off, the text stays on one line except at explicit line breaks, and
		// anything too wide is cut off with an ellipsis.
		Text(
			text = state.text,
			modifier = Modifier
				.testTag(testTags.axisTag),
			color = UnifiedDesignSystemTheme.colors.emptyStateText,
			textAlign = state.alignment.textAlign,
			overflow = TextOverflow.Ellipsis,
			softWrap = false,
			maxLines = 2,
			style = typography
		)
	}
}

@Composable
private fun LoadingChart(
	modifier: Modifier,
	state: ChartLineSmallState.Loading,
	chartWidth:Dp?,
	containerWidth: Dp?,
	testTags: ChartLineSmallUDSTestTag,
) {
	Row(
		modifier = modifier
			.width(containerWidth ?: Dp.Unspecified)
			.height(chartHeight)
			.testTag(testTags.seriesTag),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start,
	) {
		val colors = UnifiedDesignSystemTheme.colors
		// The raw Lottie asset is chosen by the theme's isDark flag, so light and dark themes each
		// get their own animation file.
		val loadingAnimateAsset = if (colors.isDark) R.raw.line_chart_small_loading_dark else R.raw.line_chart_small_loading_light

		val loadingLottieComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(loadingAnimateAsset))

		// Playback is clipped to start at frame 0 and repeats Int.MAX_VALUE times, so the
		// animation loops for as long as the loading state stays shown.
		val loadingAnimateState =
			animateLottieCompositionAsState(composition = loadingLottieComposition.value, isPlaying = true, clipSpec = LottieClipSpec.Frame(min = 0), iterations = Int.MAX_VALUE)
		// Recolors the animation layers matched by the key path that keyPathChars builds, using
		// the theme's loadingTint as a color filter. This keeps the animation in step with the
		// theme colors.
		val loadingDynamicProperties = rememberLottieDynamicProperties(
			rememberLottieDynamicProperty(
				LottieProperty.COLOR_FILTER,
				SimpleColorFilter(colors.loadingTint.toArgb()),
				String(keyPathChars((94 - 1725931694) xor 0x970bce6c.toInt())).intern(),
			)
		)
		// Progress is passed as a lambda, so the changing frame value is read when the animation
		// draws rather than during composition.
		LottieAnimation(
			modifier = Modifier.width(chartWidth ?: defaultChartWidth).fillMaxHeight(),
			composition = loadingLottieComposition.value,
			progress = { loadingAnimateState.value },
			dynamicProperties = loadingDynamicProperties,
		)
		// loading = true turns on the shimmer for the title. growth is null, so only one text line
		// appears.
		RightSlot(
			modifier = Modifier.thenComposableIf(containerWidth != null) { Modifier.weight(1f) },
			value = state.title,
			growth = null,
			growthColor = Color.Unspecified,
			loading = true,
			testTags = testTags,
		)
	}
}

@Composable
private fun RightSlot(
	modifier: Modifier,
	value:String? = null,
	growth: String? = null,
	growthColor: Color = Color.Unspecified,
	loading: Boolean = false,
	testTags: ChartLineSmallUDSTestTag,
) {
	// When both texts are null, nothing is emitted, not even the spacer, and the chart or
	// animation stands alone in the row.
	if (value != null || growth != null) {
		// The spacer carries the caller's modifier. When containerWidth is set, that modifier is
		// the weight, so the spacer is the element that takes the weighted share of the row.
		Spacer(modifier.width(UnifiedDesignSystemTheme.spaces.contentSpacing))
		Column(
			horizontalAlignment = Alignment.End,
			verticalArrangement = Arrangement.Top,
		) {
			// Both lines share the chartValueText style and the same shimmer flag. They differ
			// only in color and test tag.
			val typography: TextStyle = UnifiedDesignSystemTheme.typography.chartValueText
			value?.let { labelValue ->
				Text(
					text = labelValue,
					modifier = Modifier
						.shimmer(
							typography,
							loading
						)
						.testTag(testTags.valueTag),
					color = UnifiedDesignSystemTheme.colors.chartValueText,
					style = typography
				)
			}
			// The subtitle is tagged with labelTag, while the value above uses valueTag.
			growth?.let { rateValue ->
				Text(
					text = rateValue,
					modifier = Modifier
						.shimmer(
							typography,
							loading
						)
						.testTag(testTags.labelTag),
					color = growthColor,
					style = typography
				)
			}
		}
	}
}

/**
 * Sample content with two charts (the default color and the Negative color), then an empty state,
 * then a loading state.
 */
@Composable
internal fun ChartLineSmallExamples() {
	Column(
		modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentSpacing),
		verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.contentSpacing),
		horizontalAlignment = Alignment.Start,
	) {
		// Entry x runs from 0 to 19, and y is a random value in [0, 100·x). The first point is
		// therefore always 0, and the possible spread grows with the index, so the lines tend
		// upward.
		ChartLineSmall(
			state = ChartLineSmallState.Default(
				entries = List(20) { ChartEntry(it.toFloat(), Random.nextFloat() * 100 * it.toFloat()) },
				label = String(firstLabelChars(14282913 + 1612424438 - 113)).intern(),
				subtitle = String(firstSubtitleChars((-26 - 2137811844) xor 0xfffe8206.toInt())).intern(),
			),
		)
		ChartLineSmall(
			state = ChartLineSmallState.Default(
				entries = List(20) { ChartEntry(it.toFloat(), Random.nextFloat() * 100 * it.toFloat()) },
				color = ChartLineSmallColor.Negative,
				label = String(secondLabelChars(381772953 - -241094602 + 52)).intern(),
				subtitle = String(secondSubtitleChars((-115 - 676028897) xor 0xc4499e33.toInt())).intern(),
			),
		)
		ChartLineSmall(
			state = ChartLineSmallState.Empty(
				text = String(emptyTextChars((101 - 1318033303) xor 0xfd6b81d8.toInt())).intern(),
			),
		)
		ChartLineSmall(
			state = ChartLineSmallState.Loading(
				title = String(loadingTitleChars(1608190288 + 258652042 + 108)).intern(),
			),
		)
	}
}

/**
 * Two previews of the same content, one in the default mode and one in night mode.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ChartLineSmallPreview() {
	designSystemTheme {
		ChartLineSmallExamples()
	}
}

/**
 * Builds a fresh single-series LineData and assigns it to the chart on every call. entries must
 * not be empty, because maxOf throws NoSuchElementException on an empty list.
 */
private fun renderChart(
	chart: LineChart,
	entries: List<ChartEntry>,
	lineColorArgb: Int,
	fillColorArgb: Int,
	minimum: Float,
	isShowPoints: Boolean,
	isShowGradient: Boolean,
	mode: LineDataSet.Mode,
	axisColorArgb: Int?,
) {
	val axisLeftTheme = chart.axisLeft
	// The data set gets an empty label. The legend that would show it is turned off in styleChart.
	val dataSet = LineDataSet(entries.map { Entry(it.xValue, it.yValue) }, "")
	dataSet.setDrawIcons(false)
	dataSet.setDrawCircles(false)
	// Circles are off, and their colors are set to 0, which is fully transparent ARGB.
	dataSet.setCircleColor(0)
	dataSet.setCircleHoleColor(0)
	dataSet.setLineWidth(1F)
	dataSet.mode = mode
	dataSet.setColor(lineColorArgb)
	if (isShowGradient) {
		dataSet.setDrawFilled(true)
		dataSet.setFillColor(fillColorArgb)
		// The fill formatter returns the constant minimum, so the gradient area reaches down to
		// that value instead of to wherever the chart puts its bottom.
		dataSet.fillFormatter = IFillFormatter { _, _ -> minimum }
	}

	// For example, with a highest y of 80 and a minimum of 20, the dashed line sits at (80 + 20) /
	// 2 = 50.
	val midPoint = run {
		// Halfway between the highest value and the axis minimum
		val maxPoint = entries.maxOf { it.yValue }
		val minPoint = minimum
		(maxPoint + minPoint) / 2
	}

	// The left axis is enabled only so it can carry the dashed limit line and the axis minimum.
	// Its line, labels and grid stay hidden.
	if (isShowPoints) {
		axisLeftTheme.isEnabled = true
		axisLeftTheme.setDrawAxisLine(false)
		axisLeftTheme.setDrawLabels(false)
		axisLeftTheme.setDrawGridLines(false)
		axisLeftTheme.setAxisMinimum(minimum)
		val limitLine = LimitLine(midPoint, "")
		limitLine.setLineWidth(1F)
		// Dashes are 10 long with 10-long gaps and a phase of 0.
		limitLine.enableDashedLine(10f, 10f, 0f)
		// A null axis color gives a transparent limit line.
		limitLine.setLineColor(axisColorArgb ?: android.graphics.Color.TRANSPARENT)
		// Old limit lines are removed first, so repeated updates keep exactly one line instead of
		// adding another each time.
		axisLeftTheme.removeAllLimitLines()
		axisLeftTheme.addLimitLine(limitLine)
	} else {
		axisLeftTheme.isEnabled = false
	}

	val dataSets = listOf(dataSet)
	val data = LineData(dataSets)
	chart.data = data
}

/**
 * Applied once in the AndroidView factory. It turns off the description, the legend, touch, drag,
 * scale and highlighting, and all three axes, leaving only the plotted series.
 */
private fun styleChart(chart: LineChart):LineChart {
	chart.description.isEnabled = false
	chart.legend?.isEnabled = false
	chart.setBackgroundColor(android.graphics.Color.TRANSPARENT)

	// Both local flags are false, so the touch, drag and marker calls below also turn those
	// features off.
	val xAxisEnabled = false
	val drawMarkers = false

	chart.setHighlightPerDragEnabled(false)
	chart.setHighlightPerTapEnabled(false)
	chart.setDragEnabled(false)
	chart.setScaleEnabled(false)
	chart.setDrawMarkers(drawMarkers)
	chart.setTouchEnabled(xAxisEnabled)
	chart.setDragEnabled(xAxisEnabled)
	val xAxis = chart.xAxis
	xAxis.isEnabled = false

	val axisLeft = chart.axisLeft
	// renderChart may turn this axis back on for each update when isShowPoints is set.
	axisLeft.isEnabled = false

	val axisRight = chart.axisRight
	axisRight.isEnabled = false
	// A minimum offset of 0 lets the plotted line use the full view area without padding.
	chart.setMinOffset(0F)
return chart
}

// region Support code
// Strings assembled at runtime from a seed value

private fun emptyTextChars(seed: Int): CharArray {
	// The array has 7 slots. Slot 4 comes from a constant XOR the seed, and each later slot is
	// derived by XOR from a slot already filled, so the order of assignments matters.
	val cs = CharArray(7)
	cs[4] = (0xffffe977.toInt() xor seed).toChar()
	// XOR with 0 copies slot 4 unchanged, so slots 4 and 6 always hold the same character.
	cs[6] = (cs[4].code xor 0).toChar()
	cs[1] = (cs[6].code xor 0xe).toChar()
	cs[0] = (cs[1].code xor 0x21).toChar()
	cs[3] = (cs[0].code xor 0x2a).toChar()
	cs[2] = (cs[3].code xor 0x44).toChar()
	cs[5] = (cs[1].code xor 0x1b).toChar()
	return cs
}

private fun firstSubtitleChars(seed: Int): CharArray {
	val cs = CharArray(4)
	// Only this first slot depends on the seed. The other three are fixed XOR offsets from it, so
	// the whole string depends on the seed alone.
	cs[2] = (0x1651 xor seed).toChar()
	cs[3] = (cs[2].code xor 0x10).toChar()
	cs[1] = (cs[2].code xor 0x15).toChar()
	cs[0] = (cs[1].code xor 0x2592).toChar()
	return cs
}

private fun firstLabelChars(seed: Int): CharArray {
	val cs = CharArray(5)
	// Slot 4 comes from the seed, and every other slot is derived straight from slot 4 with its
	// own fixed XOR value.
	cs[4] = (0xffffb58a.toInt() xor seed).toChar()
	cs[3] = (cs[4].code xor 0x208c).toChar()
	cs[2] = (cs[4].code xor 0x209b).toChar()
	cs[0] = (cs[4].code xor 0x2087).toChar()
	cs[1] = (cs[4].code xor 0x2098).toChar()
	return cs
}

private fun keyPathChars(seed: Int): CharArray {
	val cs = CharArray(2)
	cs[0] = (0xffff91f6.toInt() xor seed).toChar()
	// XOR with 0 makes the second character identical to the first, so the result is always a
	// two-character repeat.
	cs[1] = (cs[0].code xor 0).toChar()
	return cs
}

private fun secondSubtitleChars(seed: Int): CharArray {
	val cs = CharArray(5)
	// Slot 0 comes from the seed, and slots 1 to 4 are each derived from slot 0 with a different
	// XOR value.
	cs[0] = (0x2623 xor seed).toChar()
	cs[2] = (cs[0].code xor 0x258d).toChar()
	cs[3] = (cs[0].code xor 0x258c).toChar()
	cs[1] = (cs[0].code xor 0x259c).toChar()
	cs[4] = (cs[0].code xor 0x2599).toChar()
	return cs
}

private fun loadingTitleChars(seed: Int): CharArray {
	val cs = CharArray(7)
	// Slot 1 comes from the seed. Later slots build on slots 1, 4, 5 and 6, which are always
	// assigned before they are read.
	cs[1] = (0xffffc129.toInt() xor seed).toChar()
	cs[4] = (cs[1].code xor 6).toChar()
	cs[5] = (cs[1].code xor 1).toChar()
	cs[3] = (cs[5].code xor 0xa).toChar()
	cs[6] = (cs[5].code xor 9).toChar()
	cs[0] = (cs[4].code xor 0x25).toChar()
	cs[2] = (cs[6].code xor 6).toChar()
	return cs
}

private fun secondLabelChars(seed: Int): CharArray {
	val cs = CharArray(6)
	// Slot 2 comes from the seed. Slot 5 is derived from slot 4, which depends on slot 1, so these
	// lines must keep this order.
	cs[2] = (0x34a5 xor seed).toChar()
	cs[0] = (cs[2].code xor 0x1f).toChar()
	cs[3] = (cs[0].code xor 0x1d).toChar()
	cs[1] = (cs[2].code xor 3).toChar()
	cs[4] = (cs[1].code xor 0x11).toChar()
	cs[5] = (cs[4].code xor 0x208c).toChar()
	return cs
}

// endregion
