/*
 * Holds Compose helpers: a composable that shrinks one-line text to fit a fixed box, two modifiers
 * that paint a blurred circular shadow or a radial-gradient disc behind content, and a parser for
 * color strings. Both modifiers derive the circle's center and radius from the layout width alone.
 * They therefore place identical circles and line up when used together.
 */
package unnamed

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralderel.sdk.core.R

@Composable
fun DynamicTextSize(
    text: String,
    color: Color,
    textType: TextType
) {
    // The box spans 80% of the screen width in dp; a 400 dp screen gives 320 dp.
    val screenWidth = (LocalConfiguration.current.screenWidthDp * 0.8).toInt()
    // Each text type picks a base font size and the character count it fits without shrinking.
    val (textSize, maxLength) = when (textType) {
        TextType.Title -> 40.sp to 10
        TextType.Body -> 25.sp to 15
    }
    // Shrink the font proportionally when the text is longer than the type allows
    val adjustedFontSize = if (text.length > maxLength) {
        // For a Title of 20 characters the factor is 10/20 = 0.5, so 40 sp becomes 20 sp.
        val scalingFactor = maxLength.toFloat() / text.length
        textSize * scalingFactor
    } else {
        textSize
    }

    Box(
        modifier = Modifier
            .height(50.dp)
            .width(screenWidth.dp),
        contentAlignment = Alignment.Center
    ) {
        // The size depends on character count, not measured width, and maxLines 1 keeps the text
        // on a single line.
        Text(
            text = text,
            maxLines = 1,
            style = TextStyle(
                color = color,
                fontSize = adjustedFontSize,
                fontFamily = FontFamily(
                    Font(R.font.rubik_medium)
                )
            )
        )
    }
}

@RequiresApi(Build.VERSION_CODES.Q)
fun Modifier.advancedCircularShadow(
    color: Color = Color.Black,
    alpha: Float = 1f,
    shadowBlurRadius: Dp = 4.dp,
): Modifier = drawBehind {

    val shadowColor = color.copy(alpha = alpha).toArgb()
    val transparentColor = color.copy(alpha = 0f).toArgb()
    // For a width of 100 px, the radius is 40 px and the center sits at (50, about 55.6), measured
    // from width only.
    val radius = size.width / 2 * 0.8f
    val maxY = size.width / 1.8f

    drawIntoCanvas {
        val paint = Paint()
        paint.asFrameworkPaint().apply {
            this.color = transparentColor
            // Zero offsets center the blur evenly around the circle.
            setShadowLayer(shadowBlurRadius.toPx(), 0f, 0f, shadowColor)
        }
        it.drawCircle(
            Offset(size.width / 2f, maxY),
            radius,
            paint
        )
    }
}

fun Modifier.borderCircleGradient(
    color : Color
): Modifier {

    val colors = listOf(
        color.copy(1f),
        color.copy(0f)
    )

    // The gradient fades from the opaque color to transparent, and Decal tiling paints nothing
    // beyond the gradient's extent.
    val borderBrush = Brush.radialGradient(
        colors = colors,
        tileMode = TileMode.Decal
    )

    // The gradient colors force alpha to 1 and 0, so the input color's alpha is applied to the
    // whole disc here instead.
    val alpha = color.alpha

    return this.drawWithContent {

        // Despite its name, this value is used as the radius: 80% of half the width, matching the
        // shadow modifier's circle.
        val diameter = size.width / 2 * 0.8f

        val offsetY = size.width / 1.8f

        val offsetX = size.width / 2f

        val circleCenter  = Offset(offsetX, offsetY)

        drawCircle(
            brush = borderBrush,
            radius = diameter,
            center = circleCenter,
            alpha = alpha
        )
        // Content is drawn after the disc, so it appears on top.
        drawContent()
    }
}


fun parseColor(colorString: String): Color {
    // The Android parser accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
    // IllegalArgumentException on unknown input.
    return Color(android.graphics.Color.parseColor(colorString))
}
