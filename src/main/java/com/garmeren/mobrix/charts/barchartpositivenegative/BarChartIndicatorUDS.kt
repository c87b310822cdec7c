/*
 * Draws a horizontal progress bar on a Compose Canvas: a full-width background stroke, then a
 * progress stroke from zero to the given fraction on top of it. Both strokes go through one helper
 * that turns fractions into x positions, mirrors them in right-to-left layouts, and centres the
 * stroke vertically with a width equal to the canvas height. When rounded, the canvas is clipped
 * at its end corners and the strokes use round caps.
 */
package com.garmeren.mobrix.charts.barchartpositivenegative

import android.content.res.Configuration
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme

@Composable
public fun BarChartIndicatorUDS(
    modifier: Modifier = Modifier,
    progress: Float,
    progressColor: Color,
    backgroundColor: Color = UnifiedDesignSystemTheme.colors.indicatorBackground(),
    indicatorHeight: Dp = DefaultIndicatorHeight,
    isRounded: Boolean = true,
) {
    Canvas(
        modifier = modifier
            .clip(createCornerShape(isRounded = isRounded))
            .progressSemantics(progress)
            .height(indicatorHeight)
            .focusable(),
    ) {
        // The background is drawn first so the progress stroke paints over it, and both take the
        // measured canvas height as stroke width.
        drawBackgroundLine(
            backgroundColor = backgroundColor,
            indicatorHeight = size.height,
            isRounded = isRounded,
        )
        drawProgressLine(
            startFraction = 0f,
            endFraction = progress,
            color = progressColor,
            indicatorHeight = size.height,
            isRounded = isRounded,
        )
    }
}

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun BarChartIndicatorUDSPreview() {
    designSystemTheme {
        BarChartIndicatorUDS(
            modifier = Modifier,
            progress = 0.5f,
            progressColor = Color(0xFFff0000),
        )
    }
}

private fun DrawScope.drawProgressLine(
    startFraction: Float,
    endFraction: Float,
    color: Color,
    indicatorHeight: Float,
    isRounded: Boolean,
) {
    val width = size.width
    val yControl = size.height / 2F
    // Fractions are mirrored for right-to-left layouts.
    val isLTR = layoutDirection == LayoutDirection.Ltr
    // For example, with a width of 200 and fractions 0 to 0.5, LTR draws from x 0 to 100, while
    // RTL draws from 200 × (1 − 0.5) = 100 to 200 × (1 − 0) = 200, so the bar grows from the right
    // edge.
    val xEnd = width * if (isLTR) endFraction else 1 - startFraction
    drawLine(
        color = color,
        start = Offset(
            x = width * if (isLTR) startFraction else 1 - endFraction,
            y = yControl,
        ),
        end = Offset(
            x = xEnd,
            y = yControl,
        ),
        strokeWidth = indicatorHeight,
        cap = if (isRounded) StrokeCap.Round else Stroke.DefaultCap,
    )
}

private fun DrawScope.drawBackgroundLine(
    backgroundColor: Color,
    indicatorHeight: Float,
    isRounded: Boolean,
) {
    // Fractions 0 and 1 span the whole width in either layout direction.
    drawProgressLine(FullStart, FullEnd, backgroundColor, indicatorHeight, isRounded)
}

/**
 * Only the end corners are rounded, so the start edge of the bar stays square.
 */
private fun createCornerShape(isRounded: Boolean): RoundedCornerShape {
    if (isRounded) {
        return RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 6.dp,
            bottomStart = 0.dp,
            bottomEnd = 6.dp,
        )
    }
    return RoundedCornerShape(0.dp)
}

private const val FullStart = 0f

private const val FullEnd = 1f

private val DefaultIndicatorHeight = 6.dp
