/*
 * Draws the scanner overlay. It fills the whole area with the background color, clears a rounded
 * square window through that fill, and then passes the corner styling to drawCornerFrame.
 */
package com.garmeren.mobrix.qrcode.scanner

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

internal class ScanningOverlayDraw(
	private val overlayBackground: Color,
	private val sideOffset: Float,
	private val cardHeight: Float,
	private val cornerRadius: Dp,
	private val cornerColor: Color,
	private val stroke: Stroke,
	private val lineLengthPx: Float,
	private val strokeWidthPx: Float,
	private val sizePx: Float,
	private val radiusPx: Float,
): (DrawScope) -> Unit {
	override fun invoke(drawScope: DrawScope) {
		drawScope.drawRect(color = overlayBackground)
		// BlendMode.Clear erases pixels already drawn, so this call must come after drawRect. The
		// window is cardHeight on each side, with its left edge at sideOffset, and it is centred
		// vertically: a height of 1000 with cardHeight 600 puts its top at 200.
		drawScope.drawRoundRect(
			color = Color.Transparent,
			topLeft = Offset(sideOffset, drawScope.size.height / 2 - cardHeight / 2),
			size = Size(cardHeight, cardHeight),
			cornerRadius = with(drawScope) { CornerRadius(cornerRadius.toPx(), cornerRadius.toPx()) },
			blendMode = BlendMode.Clear,
		)
		// sideOffset is passed as cardWidth. The colour, the stroke and the pixel sizes are
		// bundled into one CornerData for drawCornerFrame.
		drawCornerFrame(
			scope = drawScope,
			cardWidth = sideOffset,
			cardHeight = cardHeight,
			data = CornerData(
				color = cornerColor,
				style = stroke,
				length = lineLengthPx,
				strokeWidth = strokeWidthPx,
				offset = sizePx,
				radius = radiusPx,
			),
		)
	}
}
