package com.garmeren.mobrix.charts.barchart

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.garmeren.mobrix.charts.barchart.model.AnimationConfiguration
import com.garmeren.mobrix.charts.barchart.model.BarChartEntry
import com.garmeren.mobrix.charts.barchart.model.BarChartOrientation
import com.garmeren.mobrix.charts.barchart.model.BarChartSelection

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
private lateinit var accentBarColor: Function2<Composer?, Int?, Color>

@Composable
private fun TextStyle.fontSizeValue(): Float {
    // The raw number is returned without unit conversion: a 12.sp size gives 12f, and an
    // unspecified size gives NaN.
    return fontSize.value
}

@Composable
private fun TextStyle.resolveTypeface(): Typeface {
    val resolver = LocalFontFamilyResolver.current
    // Keyed on both the resolver and this style, so the font is resolved again only when either of
    // them changes.
    val styledTypeface = remember(
        resolver,
        this,
    ) {
        resolver.resolve(
            fontFamily = fontFamily,
            fontWeight = fontWeight ?: FontWeight.Normal,
            fontStyle = fontStyle ?: FontStyle.Normal,
            fontSynthesis = fontSynthesis ?: FontSynthesis.All,
        )
    }
    // The resolved state's value is cast directly to Typeface, so a non-Typeface result throws
    // ClassCastException here.
    return styledTypeface.value as Typeface
}

private fun BarChart.applyAnimation(configuration: AnimationConfiguration?) {
    // A null configuration leaves the chart unanimated.
    if (configuration == null) return
    when {
        // The two-duration case has to come first, because either single-duration branch would
        // also match it.
        configuration.xDuration != null && configuration.yDuration != null -> {
            g(configuration.xDuration, configuration.yDuration)
        }
        configuration.xDuration != null -> f(configuration.xDuration)
        configuration.yDuration != null -> h(configuration.yDuration)
    }
}

private fun BarChart.buildBarData(
    orientation: BarChartOrientation,
    groups: List<List<BarChartEntry>>,
    drawValues: Boolean,
    formatter: ValueFormatter?,
    typeface: Typeface,
    valueTextSize: Float,
    barColor: Color,
    selection: BarChartSelection?,
    accentColor: Color,
    axisDependency: YAxis.AxisDependency,
    groupSpace: Float,
    barSpace: Float,
    barWidth: Float,
) {
    // Each inner list becomes one data set, in the same order as groups.
    val barEntries = ArrayList<IBarDataSet>(groups.size)
    groups.forEachIndexed { groupIndex, entry ->
        val entries = ArrayList<BarEntry>(entry.size)
        entry.forEach {
            entries.add(BarEntry(it.value, it.offset))
        }
        val label = String(emptyCharTable((118 - 225323601) xor 0xf29b57c8.toInt())).intern()
        val dataSet = (
            when(orientation) {
                BarChartOrientation.HORIZONTAL -> HorizontalBarDataSet(entries, label)
                BarChartOrientation.VERTICAL -> BarDataSet(entries, label)
            }
        )
        // The colours line up with the entries, so an entry's index is also its colour index.
        val colors = ArrayList<Int>(entry.size)
        entry.forEach {
            colors.add(it.color.toArgb())
        }
        dataSet.W0(
            if(D()) {
                listOf(accentColor.toArgb())
            } else {
                colors
            }
        )
        dataSet.p1(255)
        dataSet.l1(
            colors[selection?.index ?: 0]
        )
        formatter?.let { dataSet.u0(it) }
        dataSet.d1(typeface)
        dataSet.c1(valueTextSize)
        dataSet.M(drawValues)

        // With a selection, every entry except the selected one is drawn at half alpha
        dataSet.b1(
            if (D().not()) listOf(barColor.toArgb())
            else entry.mapIndexed { index, _ ->
                if (selection == null || (selection.group == groupIndex && selection.index == index)) {
                    barColor.toArgb()
                } else {
                    barColor.copy(0.5f).toArgb()
                }
            }
        )
        dataSet.U0(axisDependency)

        barEntries.add(dataSet)
    }
    val culData = BarData(barEntries)
    culData.z(barWidth)
    // groupSpace and barSpace only take effect when there are at least two data sets.
    if (barEntries.size > 1) {
        culData.y(
            0F, groupSpace, barSpace
        )
    }

    data = culData
}
