/*
 * Draws an indeterminate circular spinner, with a track circle and an arc that grows, shrinks and
 * turns on one infinite clock. A single remembered InfiniteTransition drives four values: a
 * stepped cycle counter, a linear base rotation, and keyframed start and end angles. Each frame,
 * the Canvas block combines them into one start angle and one sweep. drawCircleAndArc then insets
 * both shapes by half the stroke width so the stroke stays inside the canvas. A thin wrapper
 * reuses the same drawing with a transparent track.
 */
package com.garmeren.mobrix.design.loader

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import kotlin.math.abs
import kotlin.math.max

/**
 * Ease curve applied to the keyframe segments in which the start and end angles move.
 */
private val CubicEasing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1f)
private val IndicatorSize = 40.dp

/**
 * Public spinner whose colours default to the theme; the stroke is built from the
 * density-converted width and the mapped cap.
 */
@Composable
fun CircularProgressIndicatorUDS(
    modifier: Modifier = Modifier,
    backgroundCircleColor: Color = UnifiedDesignSystemTheme.colors.progressBackground,
    progressIndicatorColor: Color = UnifiedDesignSystemTheme.colors.progressIndicator,
    strokeWidth: Dp = 4.dp,
    strokeCap: StrokeCapUDS = StrokeCapUDS.Round
) {
    // The density scope supplies toPx for converting the stroke width.
    with(LocalDensity.current) {
        val stroke = Stroke(
            width = strokeWidth.toPx(),
            cap = strokeCap.toStrokeCap()
        )

        // All four animated values come from this one transition, so they stay in phase.
        val transition = rememberInfiniteTransition()
        val currentRotation by transition.animateCurrentRotation()
        val baseRotation by transition.animateBaseRotation()
        val startAngle by transition.animateStartAngle()
        val endAngle by transition.animateEndAngle()

        Canvas(
            modifier
                .progressSemantics()
                .size(IndicatorSize)
                .focusable()
        ) {
            // currentRotation steps through 0 to 4 over 6660 ms, one step per 1332 ms cycle, so
            // each cycle starts 216° further on: 0, 216, 72, 288, 144, then 0 again at step 5
            // (1080 % 360).
            val rotation = currentRotation * 216f % 360f
            // In the first 666 ms the end angle eases from 0 to 290 while the start holds at 0, so
            // the arc grows to 290°; in the second half the start catches up and the arc shrinks
            // back to 0.
            val sweep = abs(endAngle - startAngle)
            // The -90 moves angle 0 from three o'clock, where drawArc measures from, to twelve
            // o'clock; baseRotation adds a steady turn of 0 to 286° within each cycle.
            val offset = rotation + (-90f) + baseRotation

            drawCircleAndArc(
                backgroundCircleColor = backgroundCircleColor,
                progressIndicatorColor = progressIndicatorColor,
                startAngle = startAngle + offset,
                sweep = sweep,
                stroke = stroke
            )
        }
    }
}

/**
 * Runs linearly from 0 to 286 over one 1332 ms cycle, then restarts at 0.
 */
@Composable
private fun InfiniteTransition.animateBaseRotation() = animateFloat(
    initialValue = 0f,
    targetValue = 286f,
    animationSpec = infiniteRepeatable(
        animation = tween(durationMillis = 1332, easing = LinearEasing)
    )
)

private fun DrawScope.drawCircleAndArc(
    backgroundCircleColor: Color,
    progressIndicatorColor: Color,
    startAngle: Float,
    sweep: Float,
    stroke: Stroke
) {
    // Keeps a minimal arc visible when the sweep is zero at cycle boundaries.
    val adjustedSweepAngle = max(sweep, 0.1f)
    // Strokes are centred on their path, so half the width is inset on every side; a 120 px canvas
    // with a 12 px stroke gives an inset of 6, a diameter of 108 and a radius of 54.
    val adjustedStroke = stroke.width / 2
    val diameter = size.width - adjustedStroke * 2

    val radius = diameter / 2f

    // The y centre is radius plus inset, which equals the x centre only when the canvas is square.
    drawCircle(
        color = backgroundCircleColor,
        radius = radius,
        center = Offset(
            size.width / 2,
            radius + adjustedStroke
        ),
        style = stroke
    )

    // The arc shares the circle's bounding box, so it lies exactly over the track.
    drawArc(
        color = progressIndicatorColor,
        startAngle = startAngle,
        sweepAngle = adjustedSweepAngle,
        useCenter = false,
        topLeft = Offset(adjustedStroke, adjustedStroke),
        size = Size(diameter, diameter),
        style = stroke
    )
}

/**
 * The when is exhaustive over the enum, so an unmapped new entry would stop compilation here.
 */
private fun StrokeCapUDS.toStrokeCap() = when (this) {
    StrokeCapUDS.Butt -> StrokeCap.Butt
    StrokeCapUDS.Round -> StrokeCap.Round
    StrokeCapUDS.Square -> StrokeCap.Square
}

/**
 * Integer animation spanning five cycles (5 × 1332 = 6660 ms), so it advances in discrete steps.
 */
@Composable
private fun InfiniteTransition.animateCurrentRotation() = animateValue(
    initialValue = 0,
    targetValue = 5,
    typeConverter = Int.VectorConverter,
    animationSpec = infiniteRepeatable(
        animation = tween(
            durationMillis = 6660,
            easing = LinearEasing
        )
    )
)

/**
 * Holds at 0 for the first half of the cycle, then eases to 290 by 1332 ms.
 */
@Composable
private fun InfiniteTransition.animateStartAngle() = animateFloat(
    initialValue = 0f,
    targetValue = 290f,
    animationSpec = infiniteRepeatable(
        animation = keyframes {
            durationMillis = 1332
            0f at 666 using CubicEasing
            290f at durationMillis
        }
    ),
    label = startAngleLabel()
)

/**
 * Eases from 0 to 290 in the first 666 ms, then holds, because the implicit end value is also 290.
 */
@Composable
private fun InfiniteTransition.animateEndAngle() = animateFloat(
    initialValue = 0f,
    targetValue = 290f,
    animationSpec = infiniteRepeatable(
        animation = keyframes {
            durationMillis = 1332
            0f at 0 using CubicEasing
            290f at 666
        }
    ),
    label = endAngleLabel()
)

// Builds the start angle transition label from an encoded character table.
private fun startAngleLabel(): String {
    // Each entry is computed from entries set before it, so these assignments must keep their
    // order; the interned result becomes the animation label.
    val cs = CharArray(17)
    cs[4] = (0xffff9954.toInt() xor 0xffff9935.toInt()).toChar()
    cs[3] = (cs[4].code xor 0xc).toChar()
    cs[14] = (cs[4].code xor 6).toChar()
    cs[16] = (cs[4].code xor 4).toChar()
    cs[9] = (cs[4].code xor 0).toChar()
    cs[10] = (cs[3].code xor 0x1f).toChar()
    cs[12] = (cs[14].code xor 0x26).toChar()
    cs[1] = (cs[12].code xor 0x2f).toChar()
    cs[13] = (cs[14].code xor 9).toChar()
    cs[6] = (cs[4].code xor 4).toChar()
    cs[2] = (cs[3].code xor 4).toChar()
    cs[7] = (cs[6].code xor 0x36).toChar()
    cs[8] = (cs[4].code xor 0x15).toChar()
    cs[15] = (cs[2].code xor 5).toChar()
    cs[11] = (cs[1].code xor 0x1a).toChar()
    cs[5] = (cs[10].code xor 6).toChar()
    cs[0] = (cs[16].code xor 4).toChar()
    return String(cs).intern()
}

// Builds the end angle transition label from an encoded character table.
private fun endAngleLabel(): String {
    // As in startAngleLabel, every entry depends on earlier ones, so the order of these lines
    // matters.
    val cs = CharArray(15)
    cs[11] = (0x324e xor 0x3220).toChar()
    cs[14] = (cs[11].code xor 0xb).toChar()
    cs[7] = (cs[11].code xor 0x2b).toChar()
    cs[3] = (cs[14].code xor 8).toChar()
    cs[10] = (cs[3].code xor 0x2c).toChar()
    cs[9] = (cs[7].code xor 0x21).toChar()
    cs[1] = (cs[10].code xor 0x2f).toChar()
    cs[8] = (cs[14].code xor 0xb).toChar()
    cs[13] = (cs[3].code xor 1).toChar()
    cs[5] = (cs[11].code xor 0x1a).toChar()
    cs[6] = (cs[11].code xor 0xb).toChar()
    cs[0] = (cs[14].code xor 4).toChar()
    cs[2] = (cs[1].code xor 7).toChar()
    cs[4] = (cs[6].code xor 4).toChar()
    cs[12] = (cs[14].code xor 2).toChar()
    return String(cs).intern()
}

/**
 * The indeterminate arc of a spinner, in one colour over no track.
 */
@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    trackColor: Color,
    strokeWidth: Dp,
    strokeCap: StrokeCapUDS,
) = CircularProgressIndicatorUDS(
    modifier = modifier,
    backgroundCircleColor = Color.Transparent,
    progressIndicatorColor = trackColor,
    strokeWidth = strokeWidth,
    strokeCap = strokeCap,
)
