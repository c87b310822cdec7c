/*
 * Draws a spending breakdown as a donut chart by embedding a PieChart view in Compose. The chart
 * shows one slice per category. Categories flagged low-percentage are folded into one shared
 * slice, which gets a generic grid icon. The centre text shows the formatted sum of all amounts.
 * The slice colour list must follow the same ordering as the entries that toPieEntries builds, so
 * the two must change together.
 */
package com.evnorix.rbcz.composable.feature.pfm

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.toDrawable
import androidx.core.graphics.scale
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.MPPointF
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.Utils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

@Composable
fun StatisticChart(
    list: List<StatisticCategoriesModel>,
    currency: String,
    background: Color,
    textColor: Color
) {
    val context = LocalContext.current

    val pieChartData = PieData(
        PieDataSet(
            list.toPieEntries(context),
            ""
        ).apply {
            setDrawIcons(true)
            // Moves each slice's icon 30 down from the slice's centre point.
            iconsOffset = MPPointF(0f, 30f)
            // In the entries' order: the categories with slices of their own first, then the
            // low-percentage ones, the first of which colours the merged slice.
            colors = list.sortedBy { it.isLowPercentage }.map { it.foregroundColor.toArgb() }
        }
    ).apply {
        // Slices carry icons only; no numeric labels are drawn on them.
        setDrawValues(false)
    }

    AndroidView(
        modifier = Modifier
            .height(260.dp)
            .fillMaxWidth()
            .padding(UnifiedDesignSystemTheme.spaces.contentPadding),
        factory = {
            PieChart(it).apply {
                // The data object is rebuilt on every recomposition, and the update block below
                // reassigns it.
                data = pieChartData
                setUsePercentValues(true)
                setTouchEnabled(false)
                with(legend) {
                    isEnabled = false
                }
                with(description) {
                    isEnabled = false
                }
                // Percent of the chart radius, so the slices form a thin ring around a large
                // centre hole.
                holeRadius = 85f
                setHoleColor(background.toArgb())
                setDrawRoundedSlices(true)
                setCenterTextColor(textColor.toArgb())
                centerText = list.formatTotal(currency)
                setCenterTextTypeface(ResourcesCompat.getFont(it, R.font.amalia_bold))
                setCenterTextSizePixels(resources.getDimension(R.dimen.text_size_big))
                setExtraOffsets(20f, 20f, 20f, 20f)
                // This runs only in the factory, so the sweep animation plays once when the view
                // is created, not on later updates.
                animateY(1400, Easing.EaseInOutQuad)
            }
        },
        update = { chart ->
            chart.data = pieChartData
            chart.centerText = list.formatTotal(currency)
            chart.setHoleColor(background.toArgb())
            chart.setCenterTextColor(textColor.toArgb())
            chart.invalidate()
        }
    )
}

/**
 * Sums amounts starting from zero, so an empty list still formats a zero total.
 */
private fun List<StatisticCategoriesModel>.formatTotal(currency: String): String =
    FormattingUtils.formatSigned(
        this.fold(BigDecimal.ZERO) { acc, model -> acc + model.amount },
        currency,
        true
    )

/**
 * Slice values are the categories' percentages, not their amounts. The chart sizes each slice by
 * its share of the sum of all entry values.
 */
private fun List<StatisticCategoriesModel>.toPieEntries(context: Context): List<PieEntry> {
    val normalEntries: MutableList<PieEntry> = mutableListOf()
    var lowPercentageTotal = BigDecimal.ZERO
    // With categories A normal, B low, C normal and D low, the entries become A, C, merged(B+D).
    // The colour list is then A, C, B, D, so the merged slice takes B's colour and D's colour goes
    // unused.
    forEach { model ->
        if (!(model.isLowPercentage)) {
            val icon = createCategoryIcon(context, model)
            normalEntries += PieEntry(
                model.percentage.toFloat(),
                icon
            )
        } else {
            // Low categories add only to this running total and create no icon of their own.
            lowPercentageTotal += model.percentage
        }
    }

    // Low-percentage categories are merged into a single slice
    if (lowPercentageTotal != BigDecimal.ZERO) {
        val icon = createCategoryIcon(context, null)
        normalEntries += PieEntry(
            lowPercentageTotal.toFloat(),
            icon
        )
    }

    return normalEntries
}

/**
 * Passing null builds the icon for the merged slice, using secondaryColor, surfaceColor and the
 * grid drawable.
 */
fun createCategoryIcon(context: Context, model: StatisticCategoriesModel?): Drawable =
    LayerDrawable(
        arrayOf(
            ShapeDrawable(OvalShape()).apply {
                this.intrinsicHeight = Utils.dpToPx(context, 10)
                this.intrinsicWidth = Utils.dpToPx(context, 10)
                this.paint.style = Paint.Style.FILL
                this.paint.color = model?.backgroundColor?.toArgb()
                    ?: StatisticCategoriesModel.secondaryColor.toArgb()
            },
            ResourcesCompat.getDrawable(
                context.resources,
                model?.iconResId ?: R.drawable.ui_ic_grid_outlined,
                null
            )!!.apply {
                setTint(
                    model?.foregroundColor?.toArgb()
                        ?: StatisticCategoriesModel.surfaceColor.toArgb()
                )
            }.toBitmap().scale(
                Utils.dpToPx(context, 16),
                Utils.dpToPx(context, 16),
                false
            ).toDrawable(context.resources)
        )
    ).apply {
        val inset = Utils.dpToPx(context, 8)
        // The oval has no inset, so it fills the whole drawable's bounds behind the icon.
        setLayerInset(0, 0, 0, 0, 0)
        // The icon sits 8 in from every edge of the oval.
        setLayerInset(1, inset, inset, inset, inset)
    }
