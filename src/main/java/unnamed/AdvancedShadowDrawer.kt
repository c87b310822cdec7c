/*
 * Draws a drop shadow for a rounded rectangle by filling the shape with a fully transparent copy
 * of the color and giving the paint a shadow layer, so only the blurred shadow shows. Because the
 * class is a function of DrawScope, an instance can be passed wherever a draw lambda is expected.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Every size is in Dp and is converted to px inside invoke with the drawing scope's density, so
 * one instance works on any screen.
 */
class AdvancedShadowDrawer(
    private val alpha : Float,
    private val color : Color,
    private val cornersRadius : Dp,
    private val offsetX : Dp,
    private val offsetY : Dp,
    private val shadowBlurRadius : Dp,
    ) : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        // The alpha argument replaces the color's own alpha; for example, alpha 0.5 gives a
        // half-opaque shadow whatever alpha the input color had.
        val shadowColor = color.copy(alpha).toArgb()
        val transparentColor = color.copy(0f).toArgb()

        drawScope.drawContext.canvas.let{

            val paint = Paint()
            paint.asFrameworkPaint().apply {
                // The fill is transparent, so the shape itself is invisible and only its shadow is
                // painted.
                this.color = transparentColor
                // Arguments are blur radius, horizontal offset, vertical offset and shadow color.
                this.setShadowLayer(
                    with(drawScope) { shadowBlurRadius.toPx() },
                    with(drawScope) { offsetX.toPx() },
                    with(drawScope) { offsetY.toPx() },
                    shadowColor
                )
            }
            // The left and bottom edges are inset by shadowBlurRadius converted to px, like the
            // other sizes, so the inset scales with density.
            it.drawRoundRect(
                left = with(drawScope) { shadowBlurRadius.toPx() },
                top = 0f,
                right = drawScope.size.width,
                bottom = drawScope.size.height - with(drawScope) { shadowBlurRadius.toPx() },
                radiusY = with(drawScope) { cornersRadius.toPx() },
                radiusX = with(drawScope) { cornersRadius.toPx() },
                paint = paint
            )
        }
    }
}
