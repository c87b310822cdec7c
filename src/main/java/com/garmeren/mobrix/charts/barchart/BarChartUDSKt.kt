package com.garmeren.mobrix.charts.barchart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.charts.barchart.model.BarChartOrientation
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.shimmer
import kotlin.collections.CollectionsKt

/**
 * Percentages of the available height. Divided by 100 they give 0.25, 0.6 and 0.4, so the bars
 * fill a quarter, 60% and 40% of the height.
 */
private val barValues: List<Float> = listOf(25f, 60f, 40f)

/**
 * Holds 76 values, 25f through 100f inclusive. Divided by 100 they give width fractions from 0.25
 * to 1.0, so no horizontal bar is narrower than a quarter of the width.
 */
private val barLimits: List<Float> = (25..100).map { it.toFloat() }

/**
 * Shimmering skeleton bars shown while the chart is loading.
 */
@Composable
private fun BarChartLoading(
    modifier: Modifier = Modifier,
    orientation: BarChartOrientation,
    testTag: BarChartUDSTestTags,
) {
    val theme = UnifiedDesignSystemTheme

    when (orientation) {
        BarChartOrientation.Vertical -> {
            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = modifier
                    .padding(theme.spaces.outerPadding)
                    .testTag(testTag.tag),
            ) {
                // Bottom alignment makes bars of different heights rise from the same baseline.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(theme.spaces.barSpacing),
                    verticalAlignment = Alignment.Bottom,
                    modifier = Modifier.padding(horizontal = theme.spaces.innerSpacing),
                ) {
                    barValues.forEach {
                        // weight(1f) gives every bar an equal share of the row width, while its
                        // height follows its value.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight(it / 100)
                                .weight(1f)
                                .background(barColorDark())
                                .shimmer(
                                    enable = true,
                                    shape = RectangleShape,
                                    contentDescription = LocalSkeleton.current.description.resolveComposable(),
                                ),
                        )
                    }
                }
                // Drawn after the row, so the axis line sits directly under the bars.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp),
                    color = accentBarColor(),
                )
            }
        }

        BarChartOrientation.Horizontal -> {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier
                    .padding(theme.spaces.outerPadding)
                    .testTag(testTag.tag),
            ) {
                // Drawn before the column with Start arrangement, so the axis is at the left and
                // bars grow rightward from it.
                VerticalDivider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .height(1.dp),
                    color = accentBarColor(),
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(theme.spaces.innerSpacing),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(vertical = theme.spaces.innerSpacing),
                ) {
                    // Each element becomes one bar whose width fraction is the element divided by
                    // 100.
                    CollectionsKt.L0(barLimits).forEach {
                        // weight(1f) splits the column height equally among all bars.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(it / 100)
                                .weight(1f)
                                .background(barColorDark())
                                .shimmer(
                                    enable = true,
                                    shape = RectangleShape,
                                    contentDescription = LocalSkeleton.current.description.resolveComposable(),
                                ),
                        )
                    }
                }
            }
        }

        else -> {}
    }
}
