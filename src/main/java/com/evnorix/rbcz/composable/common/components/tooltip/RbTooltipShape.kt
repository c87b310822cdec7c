/*
 * Draws the outline of a tooltip bubble: a rounded rectangle plus a small curved pointer that sits
 * above or below it. createOutline first works out where the pointer starts horizontally from the
 * pointer position. It then shortens the rectangle by the pointer height and shifts it down when
 * the pointer is on top. Finally it appends a tail path, built on a 40 by 8 dp grid, at that spot.
 * The two tail builders trace the same curve in opposite orientations, and both are rebuilt on
 * every outline request, so nothing is kept between calls.
 */
package com.evnorix.rbcz.composable.common.components.tooltip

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
 * Holds only the pointer position; all geometry comes from the size and density passed to
 * createOutline, so one instance fits any bubble size.
 */
internal class RbTooltipShape(
  private val position: TooltipPointerPosition
) : Shape {
  companion object {
    /**
     * Used for both axes of all four corners of the bubble body.
     */
    private val cornerRadius = 16.dp
    /**
     * Vertical strip reserved for the pointer; the body is shortened by this much so body and
     * pointer together fill the given size.
     */
    val pointerHeight = 8.dp
    /**
     * Must match the 40-unit width of the tail paths, because the centre inset below uses it to
     * centre the tail.
     */
    private val pointerWidth = 40.dp
    /**
     * Gap between the bubble's left or right edge and the near edge of the pointer for the
     * side-aligned positions.
     */
    private val pointerInset = 17.dp
  }

  override fun createOutline(
    size: Size,
    layoutDirection: LayoutDirection,
    density: Density
  ): Outline {
    // The dp constants are converted here on each call because density is only known when the
    // outline is requested.
    val pointerWidthPx = with(density) { pointerWidth.toPx() }
    val pointerInsetPx = with(density) { pointerInset.toPx() }

    // insetPx is the x of the pointer's left edge inside the bubble. For example, at density 1
    // with width 200, a centre pointer gives (200 - 40) / 2 = 80. A left pointer gives 17, and a
    // right pointer gives 200 - 57 = 143, which leaves the same 17 gap on the right.
    val insetPx = when (position) {
      TooltipPointerPosition.TOP_CENTER,
      TooltipPointerPosition.BOTTOM_CENTER -> (size.width - pointerWidthPx) / 2

      TooltipPointerPosition.TOP_LEFT,
      TooltipPointerPosition.BOTTOM_LEFT -> pointerInsetPx

      TooltipPointerPosition.TOP_RIGHT,
      TooltipPointerPosition.BOTTOM_RIGHT -> size.width - (pointerWidthPx + pointerInsetPx)
    }

    val pointerHeightPx = with(density) { pointerHeight.toPx() }

    return Outline.Generic(
      Path().apply {
        // With the pointer on top the body starts pointerHeightPx down; otherwise it starts at 0
        // and ends pointerHeightPx above the bottom, leaving that strip for the tail.
        val rect = Rect(
          offset = Offset(
            x = 0f,
            y = if (position.top) pointerHeightPx else 0f
          ),
          size = Size(
            width = size.width,
            height = size.height - pointerHeightPx
          )
        )

        // The x and y radii use the same converted value, which gives circular corners.
        addRoundRect(
          RoundRect(
            rect = rect,
            cornerRadius = CornerRadius(
              with(density) { cornerRadius.toPx() },
              with(density) { cornerRadius.toPx() }
            )
          )
        )

        // One dp in pixels; the tail builders multiply their dp-based coordinates by it, so at
        // density 2.75 the tail becomes 110 by 22 px.
        val scale = with(density) {
          1.dp.toPx()
        }
        // position.top picks the tail whose tip points away from the body: up for a top pointer,
        // down for a bottom one.
        val tail = if (position.top) {
          createTopTail(scale)
        } else {
          createBottomTail(scale)
        }

        // The tail is added as a separate subpath moved to the inset. On top it sits at y 0, so
        // its base meets the body at pointerHeightPx. Below, it sits at size.height -
        // pointerHeightPx, so its base meets the body's bottom edge.
        addPath(
          path = tail,
          offset = Offset(
            x = insetPx,
            y = if (position.top) 0f else size.height - pointerHeightPx
          )
        )
      }
    )
  }

  // Pointer below the bubble, 40 x 8 units, tip pointing down
  private fun createBottomTail(
    scale: Float
  ) = PathParser().run {
    // The builder's nodes go into a PathParser only so that toPath can turn them into a Path.
    addPathNodes(
      PathBuilder().run {
        // Starts at the left end of the base, at y about 0, which lines up with the body's bottom
        // edge after translation.
        moveTo(
          x = 0f * scale,
          y = 0.00119966f * scale
        )
        curveTo(
          x1 = 1.4574f * scale,
          y1 = 0.0012f * scale,
          x2 = 2.9144f * scale,
          y2 = -0.004f * scale,
          x3 = 4.3719f * scale,
          y3 = 0.0074f * scale
        )
        curveTo(
          x1 = 5.7668f * scale,
          y1 = 0.0184f * scale,
          x2 = 7.328f * scale,
          y2 = 0.0341f * scale,
          x3 = 8.6855f * scale,
          y3 = 0.4043f * scale
        )
        curveTo(
          x1 = 10.1519f * scale,
          y1 = 0.8044f * scale,
          x2 = 11.1226f * scale,
          y2 = 1.5038f * scale,
          x3 = 12.0994f * scale,
          y3 = 2.327f * scale
        )
        curveTo(
          x1 = 12.8026f * scale,
          y1 = 2.9191f * scale,
          x2 = 14.1839f * scale,
          y2 = 4.1823f * scale,
          x3 = 14.8564f * scale,
          y3 = 4.7922f * scale
        )
        curveTo(
          x1 = 15.4069f * scale,
          y1 = 5.2923f * scale,
          x2 = 16.4845f * scale,
          y2 = 6.2807f * scale,
          x3 = 17.0728f * scale,
          y3 = 6.7589f * scale
        )
        // This curve reaches the tip at about (20, 8), the lowest point of the tail; the following
        // curves mirror the left half back up.
        curveTo(
          x1 = 17.8134f * scale,
          y1 = 7.3605f * scale,
          x2 = 18.7289f * scale,
          y2 = 8f * scale,
          x3 = 20.0004f * scale,
          y3 = 8f * scale
        )
        curveTo(
          x1 = 21.272f * scale,
          y1 = 8f * scale,
          x2 = 22.187f * scale,
          y2 = 7.3605f * scale,
          x3 = 22.9272f * scale,
          y3 = 6.7595f * scale
        )
        curveTo(
          x1 = 23.5155f * scale,
          y1 = 6.2816f * scale,
          x2 = 24.5931f * scale,
          y2 = 5.2926f * scale,
          x3 = 25.144f * scale,
          y3 = 4.7928f * scale
        )
        curveTo(
          x1 = 25.8157f * scale,
          y1 = 4.1829f * scale,
          x2 = 27.197f * scale,
          y2 = 2.9197f * scale,
          x3 = 27.9006f * scale,
          y3 = 2.3276f * scale
        )
        curveTo(
          x1 = 28.8791f * scale,
          y1 = 1.5045f * scale,
          x2 = 29.8481f * scale,
          y2 = 0.805f * scale,
          x3 = 31.3141f * scale,
          y3 = 0.4049f * scale
        )
        curveTo(
          x1 = 32.672f * scale,
          y1 = 0.0357f * scale,
          x2 = 34.2336f * scale,
          y2 = 0.019f * scale,
          x3 = 35.6277f * scale,
          y3 = 0.008f * scale
        )
        // Ends at the right end of the base, x 40, so the tail spans exactly pointerWidth.
        curveTo(
          x1 = 37.0855f * scale,
          y1 = -0.0034f * scale,
          x2 = 38.5426f * scale,
          y2 = 0.0018f * scale,
          x3 = 40.0f * scale,
          y3 = 0.0018f * scale
        )
        // The accumulated nodes are the result of the run block.
        nodes
      }
    ).toPath()
  }

  // Pointer above the bubble, 40 x 8 units, tip pointing up
  private fun createTopTail(
    scale: Float
  ) = PathParser().run {
    // Same node-to-path conversion as the bottom tail.
    addPathNodes(
      PathBuilder().run {
        // Starts at the right end of the base at y about 8, which sits on the body's top edge once
        // the tail is placed at y 0.
        moveTo(
          x = 40.0f * scale,
          y = 7.9988f * scale
        )
        curveTo(
          x1 = 38.5426f * scale,
          y1 = 7.9988f * scale,
          x2 = 37.0855f * scale,
          y2 = 8.004f * scale,
          x3 = 35.6281f * scale,
          y3 = 7.9927f * scale
        )
        curveTo(
          x1 = 34.2332f * scale,
          y1 = 7.9816f * scale,
          x2 = 32.672f * scale,
          y2 = 7.9659f * scale,
          x3 = 31.3145f * scale,
          y3 = 7.5957f * scale
        )
        curveTo(
          x1 = 29.8481f * scale,
          y1 = 7.1956f * scale,
          x2 = 28.8774f * scale,
          y2 = 6.4962f * scale,
          x3 = 27.9006f * scale,
          y3 = 5.673f * scale
        )
        curveTo(
          x1 = 27.1974f * scale,
          y1 = 5.0809f * scale,
          x2 = 25.8161f * scale,
          y2 = 3.8177f * scale,
          x3 = 25.1436f * scale,
          y3 = 3.2078f * scale
        )
        curveTo(
          x1 = 24.5931f * scale,
          y1 = 2.7077f * scale,
          x2 = 23.5155f * scale,
          y2 = 1.7193f * scale,
          x3 = 22.9272f * scale,
          y3 = 1.2411f * scale
        )
        // Reaches the tip at about (20, 0), the top edge of the whole shape.
        curveTo(
          x1 = 22.1866f * scale,
          y1 = 0.6395f * scale,
          x2 = 21.2711f * scale,
          y2 = 0.0f * scale,
          x3 = 19.9996f * scale,
          y3 = 0.0f * scale
        )
        curveTo(
          x1 = 18.728f * scale,
          y1 = 0.0f * scale,
          x2 = 17.813f * scale,
          y2 = 0.6395f * scale,
          x3 = 17.0728f * scale,
          y3 = 1.2405f * scale
        )
        curveTo(
          x1 = 16.4845f * scale,
          y1 = 1.7184f * scale,
          x2 = 15.4069f * scale,
          y2 = 2.7074f * scale,
          x3 = 14.856f * scale,
          y3 = 3.2071f * scale
        )
        curveTo(
          x1 = 14.1843f * scale,
          y1 = 3.8171f * scale,
          x2 = 12.803f * scale,
          y2 = 5.0803f * scale,
          x3 = 12.0994f * scale,
          y3 = 5.6724f * scale
        )
        curveTo(
          x1 = 11.1209f * scale,
          y1 = 6.4955f * scale,
          x2 = 10.1519f * scale,
          y2 = 7.195f * scale,
          x3 = 8.6859f * scale,
          y3 = 7.5951f * scale
        )
        curveTo(
          x1 = 7.328f * scale,
          y1 = 7.9643f * scale,
          x2 = 5.7664f * scale,
          y2 = 7.9809f * scale,
          x3 = 4.3723f * scale,
          y3 = 7.992f * scale
        )
        // Ends at the left end of the base, x 0, so this tail is drawn right to left, the opposite
        // direction to the bottom tail.
        curveTo(
          x1 = 2.9144f * scale,
          y1 = 8.0034f * scale,
          x2 = 1.4574f * scale,
          y2 = 7.9982f * scale,
          x3 = 0.0f * scale,
          y3 = 7.9982f * scale
        )
        nodes
      }
    ).toPath()
  }
}
