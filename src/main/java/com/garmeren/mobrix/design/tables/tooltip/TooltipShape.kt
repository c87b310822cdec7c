/*
 * Builds a speech-bubble outline: a rounded box plus a 40 by 8 dp arrow whose edge and alignment
 * come from PointerPosition. createOutline reserves the arrow's height at the top or bottom of the
 * given size and fills the rest with a 16dp-radius rounded rectangle. It then appends one of the
 * two arrow paths, moved to the chosen edge. The two top-level functions trace the arrow as cubic
 * curves in dp, scaled to pixels by the caller. One arrow points down and the other points up.
 */
package com.garmeren.mobrix.design.tables.tooltip

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * A shape that represents a tooltip with a pointer at a specific position.
 * The tooltip consists of a rounded rectangle with an arrow pointer.
 * The pointer can be positioned at the top or bottom, and aligned to the left, center, or right.
 */
class TooltipShape(private val pointerPosition: PointerPosition) : Shape {

    /**
     * All sizes are in dp and become pixels through the density given to createOutline. The arrow
     * paths hard-code a 40 by 8 grid, so the traced arrow fills the reserved space only while
     * pointerWidth is 40dp and pointerHeight is 8dp.
     */
    companion object {
        private val cornerRadius = 16.dp
        /**
         * Fixed height of the pointer arrow.
         */
        val pointerHeight = 8.dp
        private val pointerWidth = 40.dp
        /**
         * The gap between the arrow's base and the left or right edge is 17dp. That is just past
         * the 16dp corner curve, so the base rests on the straight part of the box edge.
         */
        private val edgeOffset = 17.dp
    }

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val pointerWidthPx = density.run { pointerWidth.toPx() }
        val edgeOffsetPx = density.run { edgeOffset.toPx() }

        // horizontal start of the pointer, depending on its alignment
        val pointerStartX: Float = when (pointerPosition) {
            // At density 1 with a 200dp-wide shape, centre gives (200 - 40) / 2 = 80. Right gives
            // 200 - 57 = 143, so the arrow ends 17dp from the right edge. Left gives 17.
            PointerPosition.TOP_CENTER, PointerPosition.BOTTOM_CENTER -> (size.width - pointerWidthPx) / 2f
            PointerPosition.TOP_RIGHT, PointerPosition.BOTTOM_RIGHT -> size.width - (pointerWidthPx + edgeOffsetPx)
            PointerPosition.TOP_LEFT, PointerPosition.BOTTOM_LEFT -> edgeOffsetPx
        }

        val pointerHeightPx = density.run { pointerHeight.toPx() }
        val path = Path()

        // The box gives up pointerHeight of the total height to the arrow. With a top pointer it
        // starts 8dp down, otherwise at 0, so a 100dp-tall shape yields a 92dp box either way.
        val outlineRect = Rect(
            offset = Offset(0f, if (pointerPosition.top) pointerHeightPx else 0f),
            size = Size(size.width, size.height - pointerHeightPx)
        )

        val radiusPx = density.run { cornerRadius.toPx() }

        // the box
        path.addRoundRect(
            roundRect = RoundRect(
                rect = outlineRect,
                cornerRadius = CornerRadius(radiusPx, radiusPx)
            )
        )

        // One dp in pixels, used to scale the arrow coordinates. A top pointer uses
        // createBottomArrowPath, whose tip is at y 0, placed at the top of the shape. A bottom
        // pointer uses createTopArrowPath, whose tip is at y 8, shifted down by size.height minus
        // the pointer height so its flat base meets the box's lower edge.
        val scaleFactor = density.run { 1.dp.toPx() }

        // the pointer
        path.addPath(
            path = if (pointerPosition.top) createBottomArrowPath(scaleFactor) else createTopArrowPath(scaleFactor),
            offset = Offset(
                x = pointerStartX,
                y = if (!pointerPosition.top) size.height - pointerHeightPx else 0f
            )
        )

        // Box and arrow are separate sub-paths of one Path, so a generic outline is returned
        // instead of a rounded-rect one.
        return Outline.Generic(path)
    }
}

/**
 * Traces a downward arrow: the base runs along y near 0 from x 0 to 40, and the curves meet in a
 * rounded tip at (20, 8). Every coordinate is multiplied by scaleFactor to turn dp into pixels.
 */
private fun createTopArrowPath(scaleFactor: Float): Path {
    val parser = PathParser()

    val builder = PathBuilder()
    builder.moveTo(0f*scaleFactor, 0.00119966f*scaleFactor)
    builder.curveTo(1.4574f*scaleFactor, 0.0012f*scaleFactor, 2.9144f*scaleFactor, -0.004f*scaleFactor,
        4.3719f*scaleFactor, 0.0074f*scaleFactor)
    builder.curveTo(5.7668f*scaleFactor, 0.0184f*scaleFactor, 7.328f*scaleFactor, 0.0341f*scaleFactor,
        8.6855f*scaleFactor, 0.4043f*scaleFactor)
    builder.curveTo(10.1519f*scaleFactor, 0.8044f*scaleFactor, 11.1226f*scaleFactor, 1.5038f*scaleFactor,
        12.0994f*scaleFactor, 2.327f*scaleFactor)
    builder.curveTo(12.8026f*scaleFactor, 2.9191f*scaleFactor, 14.1839f*scaleFactor, 4.1823f*scaleFactor,
        14.8564f*scaleFactor, 4.7922f*scaleFactor)
    builder.curveTo(15.4069f*scaleFactor, 5.2923f*scaleFactor, 16.4845f*scaleFactor, 6.2807f*scaleFactor,
        17.0728f*scaleFactor, 6.7589f*scaleFactor)
    // This curve closes the left flank at the tip; the curves after it mirror the left side back
    // up to the base at x 40.
    builder.curveTo(17.8134f*scaleFactor, 7.3605f*scaleFactor, 18.7289f*scaleFactor, 8f*scaleFactor,
        20.0004f*scaleFactor, 8f*scaleFactor)
    builder.curveTo(21.272f*scaleFactor, 8f*scaleFactor, 22.187f*scaleFactor, 7.3605f*scaleFactor,
        22.9272f*scaleFactor, 6.7595f*scaleFactor)
    builder.curveTo(23.5155f*scaleFactor, 6.2816f*scaleFactor, 24.5931f*scaleFactor, 5.2926f*scaleFactor,
        25.144f*scaleFactor, 4.7928f*scaleFactor)
    builder.curveTo(25.8157f*scaleFactor, 4.1829f*scaleFactor, 27.197f*scaleFactor, 2.9197f*scaleFactor,
        27.9006f*scaleFactor, 2.3276f*scaleFactor)
    builder.curveTo(28.8791f*scaleFactor, 1.5045f*scaleFactor, 29.8481f*scaleFactor, 0.805f*scaleFactor,
        31.3141f*scaleFactor, 0.4049f*scaleFactor)
    builder.curveTo(32.672f*scaleFactor, 0.0357f*scaleFactor, 34.2336f*scaleFactor, 0.019f*scaleFactor,
        35.6277f*scaleFactor, 0.008f*scaleFactor)
    builder.curveTo(37.0855f*scaleFactor,
        -0.0034f*scaleFactor, 38.5426f*scaleFactor, 0.0018f*scaleFactor, 40f*scaleFactor,
        0.0018f*scaleFactor)
    // A fresh PathParser turns the builder's nodes into a Path on each call, so nothing is cached
    // between outlines.
    return parser.addPathNodes(builder.nodes).toPath()
}

/**
 * Traces the same arrow flipped vertically so it points up. It starts at the right end of the base
 * near y 8, climbs to a rounded tip at (20, 0) and comes back down to the left end.
 */
private fun createBottomArrowPath(scaleFactor: Float): Path {
    val parser = PathParser()

    val bottomPointerBuilder = PathBuilder()
    bottomPointerBuilder.moveTo(40f*scaleFactor, 7.9988f*scaleFactor)
    bottomPointerBuilder.curveTo(38.5426f*scaleFactor, 7.9988f*scaleFactor, 37.0855f*scaleFactor,
        8.004f*scaleFactor, 35.6281f*scaleFactor, 7.9927f*scaleFactor)
    bottomPointerBuilder.curveTo(34.2332f*scaleFactor, 7.9816f*scaleFactor, 32.672f*scaleFactor,
        7.9659f*scaleFactor, 31.3145f*scaleFactor, 7.5957f*scaleFactor)
    bottomPointerBuilder.curveTo(29.8481f*scaleFactor, 7.1956f*scaleFactor, 28.8774f*scaleFactor,
        6.4962f*scaleFactor, 27.9006f*scaleFactor, 5.673f*scaleFactor)
    bottomPointerBuilder.curveTo(27.1974f*scaleFactor, 5.0809f*scaleFactor, 25.8161f*scaleFactor,
        3.8177f*scaleFactor, 25.1436f*scaleFactor, 3.2078f*scaleFactor)
    bottomPointerBuilder.curveTo(24.5931f*scaleFactor, 2.7077f*scaleFactor, 23.5155f*scaleFactor,
        1.7193f*scaleFactor, 22.9272f*scaleFactor, 1.2411f*scaleFactor)
    bottomPointerBuilder.curveTo(22.1866f*scaleFactor, 0.6395f*scaleFactor, 21.2711f*scaleFactor,
        0.0f*scaleFactor, 19.9996f*scaleFactor, 0.0f*scaleFactor)
    bottomPointerBuilder.curveTo(18.728f*scaleFactor, 0.0f*scaleFactor, 17.813f*scaleFactor,
        0.6395f*scaleFactor, 17.0728f*scaleFactor, 1.2405f*scaleFactor)
    bottomPointerBuilder.curveTo(16.4845f*scaleFactor, 1.7184f*scaleFactor, 15.4069f*scaleFactor,
        2.7074f*scaleFactor, 14.856f*scaleFactor, 3.2071f*scaleFactor)
    bottomPointerBuilder.curveTo(14.1843f*scaleFactor, 3.8171f*scaleFactor, 12.803f*scaleFactor,
        5.0803f*scaleFactor, 12.0994f*scaleFactor, 5.6724f*scaleFactor)
    bottomPointerBuilder.curveTo(11.1209f*scaleFactor, 6.4955f*scaleFactor, 10.1519f*scaleFactor,
        7.195f*scaleFactor, 8.6859f*scaleFactor, 7.5951f*scaleFactor)
    bottomPointerBuilder.curveTo(7.328f*scaleFactor, 7.9643f*scaleFactor, 5.7664f*scaleFactor,
        7.9809f*scaleFactor, 4.3723f*scaleFactor, 7.992f*scaleFactor)
    bottomPointerBuilder.curveTo(2.9144f*scaleFactor, 8.0034f*scaleFactor, 1.4574f*scaleFactor,
        7.9982f*scaleFactor, 0.0f*scaleFactor, 7.9982f*scaleFactor)
    return parser.addPathNodes(bottomPointerBuilder.nodes).toPath()
}
