package com.garmeren.mobrix.design.pager

import androidx.annotation.FloatRange
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp

/**
 * Applies a transformation to a [androidx.compose.foundation.pager.PageContent] with the specified [orientation],
 * [pageOffset], [pageScale], [pageAlpha], [sizeFraction], [elevation], [shape].
 *
 * Please note that this function does not ensure that the scroll orientation of the
 * [androidx.compose.foundation.pager.HorizontalPager] / [androidx.compose.foundation.pager.VerticalPager] and the [orientation] of this function actually match.
 * This function should just be called, if the [orientation] and the pager's scroll orientation are actually matching.
 */
fun Modifier.simplePageTransformation(
    orientation: PagerOrientation,
    pageOffset: Float,
    @FloatRange(0.0, 1.0) pageScale: Float? = 0.85f,
    @FloatRange(0.0, 1.0) pageAlpha: Float? = 0.5f,
    @FloatRange(0.0, 1.0) sizeFraction: Float? = 0.8f,
    elevation: Dp = 0.dp,
    shape: Shape = RectangleShape,
    clip: Boolean = true
): Modifier {
    var modifier = this
        .graphicsLayer {
            pageScale?.let {
                // Offset 0 gives full scale and offset 1 or more gives pageScale, e.g. 0.85 at
                // offset 0.5 yields 0.925. Negative offsets clamp to 0 and render at full scale.
                val scale = lerp(it, 1f, 1f - pageOffset.coerceIn(0f, 1f))
                scaleX = scale
                scaleY = scale
            }

            pageAlpha?.let {
                // Same interpolation as the scale, e.g. pageAlpha 0.5 at offset 0.5 gives alpha
                // 0.75.
                alpha = lerp(it, 1f, 1f - pageOffset.coerceIn(0f, 1f))
            }

            // The graphicsLayer block has a Density receiver, which provides toPx.
            shadowElevation = elevation.toPx()
            this.clip = clip
            this.shape = shape
        }

    // Null keeps the page's own size. Otherwise only the scroll-axis dimension is limited to this
    // fraction.
    if (sizeFraction != null) {
        modifier = modifier.then(
            when (orientation) {
                PagerOrientation.Horizontal -> Modifier.fillMaxWidth(sizeFraction)
                PagerOrientation.Vertical -> Modifier.fillMaxHeight(sizeFraction)
            }
        )
    }

    return modifier
}
