package com.garmeren.mobrix.charts.legend

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Where the legend's rows of entries are placed horizontally.
 */
enum class ChartLegendAlignment {
    START,
    CENTER,
    END,
}

/**
 * Legend of a chart: one entry per [LegendData], a colour dot with the label and its optional
 * description, wrapped into as many rows as the width needs. An entry whose series is not
 * visible keeps its place, its dot drawn only as an outline in the series colour.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChartLegend(
    legends: List<LegendData>,
    modifier: Modifier = Modifier,
    alignment: ChartLegendAlignment = ChartLegendAlignment.START,
    testTags: ChartLegendUDSTestTag = ChartLegendUDSTestTag(),
) {
    val spacing = UnifiedDesignSystemTheme.spaces.small
    FlowRow(
        modifier = modifier,
        horizontalArrangement = when (alignment) {
            ChartLegendAlignment.START -> Arrangement.spacedBy(spacing, Alignment.Start)
            ChartLegendAlignment.CENTER -> Arrangement.spacedBy(spacing, Alignment.CenterHorizontally)
            ChartLegendAlignment.END -> Arrangement.spacedBy(spacing, Alignment.End)
        },
        verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.extraSmall),
    ) {
        legends.forEach { legend ->
            Row(
                modifier = Modifier.testTag(testTags.tag),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val dot = Modifier.size(8.dp)
                Spacer(
                    modifier = if (legend.visible) {
                        dot.background(legend.color, CircleShape)
                    } else {
                        dot.border(1.dp, legend.color, CircleShape)
                    }
                )
                Spacer(modifier = Modifier.width(UnifiedDesignSystemTheme.spaces.extraSmall))
                Column {
                    Text(
                        text = legend.label,
                        modifier = Modifier.testTag(testTags.label),
                        color = UnifiedDesignSystemTheme.colors.textPrimary,
                        style = UnifiedDesignSystemTheme.typography.captionSmall,
                    )
                    legend.description?.let { description ->
                        Text(
                            text = description,
                            color = UnifiedDesignSystemTheme.colors.textSecondary,
                            style = UnifiedDesignSystemTheme.typography.captionSmall,
                        )
                    }
                }
            }
        }
    }
}
