package com.garmeren.mobrix.design.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Progress bar without labels: a rounded track in the theme's track colour, filled from the start
 * up to [progress] (0 to 1; values outside are clamped, NaN shows an empty bar) in [color].
 */
@Composable
fun progressBarWithoutLabels(
    progress: Float,
    modifier: Modifier = Modifier,
    color: ProgressBarColor = ProgressBarColor.ACCENT,
) {
    val height = UnifiedDesignSystemTheme.spaces.progressBarHeight()
    val shape = RoundedCornerShape(height / 2)
    val fraction = if (progress.isNaN()) 0f else progress.coerceIn(0f, 1f)
    Box(
        modifier = modifier
            .height(height)
            .clip(shape)
            .background(UnifiedDesignSystemTheme.colors.progressTrack())
            .semantics { progressBarRangeInfo = ProgressBarRangeInfo(fraction, 0f..1f) }
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction)
                .fillMaxHeight()
                .clip(shape)
                .background(color.getColor()())
        )
    }
}

/**
 * Progress bar with a text label under each end of the track: [startLabel] at the start,
 * [endLabel] at the end.
 */
@Composable
fun progressBarWithTextLabels(
    progress: Float,
    startLabel: String,
    endLabel: String,
    modifier: Modifier = Modifier,
    color: ProgressBarColor = ProgressBarColor.ACCENT,
) {
    Column(modifier = modifier) {
        progressBarWithoutLabels(progress, Modifier.fillMaxWidth(), color)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = UnifiedDesignSystemTheme.spaces.small),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(text = startLabel, style = UnifiedDesignSystemTheme.typography.smallRegular, color = UnifiedDesignSystemTheme.colors.secondary)
            Text(text = endLabel, style = UnifiedDesignSystemTheme.typography.smallRegular, color = UnifiedDesignSystemTheme.colors.secondary)
        }
    }
}

/**
 * Progress bar with one text [label] centred under the track.
 */
@Composable
fun progressBarWithCenterText(
    progressPercentage: Float,
    label: String,
    modifier: Modifier = Modifier,
    color: ProgressBarColor = ProgressBarColor.ACCENT,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        progressBarWithoutLabels(progressPercentage, Modifier.fillMaxWidth(), color)
        Text(
            text = label,
            modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.small),
            style = UnifiedDesignSystemTheme.typography.smallRegular,
            color = UnifiedDesignSystemTheme.colors.secondary,
        )
    }
}
