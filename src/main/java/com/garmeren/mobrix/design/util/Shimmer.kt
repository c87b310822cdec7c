package com.garmeren.mobrix.design.util

import android.annotation.SuppressLint
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.translate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.garmeren.mobrix.design.theme.Skeleton
import com.garmeren.mobrix.design.theme.designSystemTheme
import kotlin.math.floor

/**
 * Applies a skeleton (shimmer) effect to the composable when [skeleton] is enabled,
 * using the specified [shape] to define the placeholder area.
 *
 * @param skeleton The [Skeleton] configuration describing whether the skeleton is enabled
 * and providing the [Skeleton.contentDescription] for the shimmer animation.
 * @param shape The [Shape] used for the placeholder. Defaults to [ShimmerDefaults.roundedCornerShape].
 */
@Composable
fun Modifier.shimmerSkeleton(
    skeleton: Skeleton,
    shape: Shape = ShimmerDefaults.roundedCornerShape,
) = shimmer(
    visible = skeleton.enabled,
    shape = shape,
    contentDescription = skeleton.contentDescription.resolveComposable(),
)

/**
 * Creates a [Shape] with the specified [padding] applied uniformly to all edges.
 *
 * Convenience overload of [skeletonShapeWithPaddings] for when all padding values are the same.
 *
 * @param padding The uniform padding applied to all edges.
 * @return A [Shape] with equal padding on all sides.
 *
 * @see skeletonShapeWithPaddings
 */
@Composable
fun skeletonShape(
    padding: Dp,
): Shape = skeletonShapeWithPaddings(
    paddingTop = padding,
    paddingBottom = padding,
    paddingEnd = padding,
    paddingStart = padding,
)

/**
 * Creates a [Shape] that wraps the layout's bounds with rounded corners and per-edge padding.
 *
 * Useful for creating skeleton placeholders for non-text components with specific
 * padding requirements.
 *
 * @param paddingTop The padding applied to the top edge.
 * @param paddingStart The padding applied to the start edge (left in LTR layouts).
 * @param paddingBottom The padding applied to the bottom edge.
 * @param paddingEnd The padding applied to the end edge (right in LTR layouts).
 * @param cornerSize The [CornerSize] used to round the corners. Defaults to [ShimmerDefaults.cornerSize].
 * @return A [Shape] that represents the padded rectangle with rounded corners.
 *
 * @see skeletonShape
 */
@Composable
fun skeletonShapeWithPaddings(
    paddingTop: Dp,
    paddingStart: Dp,
    paddingBottom: Dp,
    paddingEnd: Dp,
    cornerSize: CornerSize = ShimmerDefaults.cornerSize,
): Shape {
    // Density is read here, during composition, because the GenericShape builder runs outside
    // composition and cannot read composition locals.
    val density = LocalDensity.current

    return GenericShape { size: Size, layoutDirection: LayoutDirection ->
        with(density) {
            val topPadding = paddingTop.toPx()
            val startPadding = paddingStart.toPx()
            val bottomPadding = paddingBottom.toPx()
            val endPadding = paddingEnd.toPx()
            // The corner size is resolved against the full layout size, not the padded rectangle.
            // A percentage corner therefore scales with the outer bounds. The single-argument
            // CornerRadius uses the same value for x and y.
            addRoundRect(
                RoundRect(
                    rect = Rect(
                        offset = Offset(startPadding, topPadding),
                        size = Size(
                            width = size.width - startPadding - endPadding,
                            height = size.height - topPadding - bottomPadding,
                        ),
                    ),
                    cornerRadius = CornerRadius(
                        x = cornerSize.toPx(shapeSize = size, density = density),
                    ),
                ),
            )
        }
    }
}

/**
 * Creates a [Shape] shaped as a circle with padding.
 *
 * Useful for creating circle skeleton placeholders for avatars, badges, or other
 * circular components that need padding.
 *
 * @param padding The padding applied around all edges of the circle.
 * @return A [Shape] shaped as a circle with padding.
 */
@Composable
fun skeletonCircleShapeWithPaddings(
    padding: Dp,
): Shape {
    // Padding is converted to pixels once, at composition. The builder then insets the oval by
    // that amount on every edge, so the result is a circle only when the layout is square.
    val paddingPx = with(LocalDensity.current) {
        padding.toPx()
    }
    // For example, a 64 dp square with 8 dp padding yields a 48 dp circle centred in it.
    return GenericShape { size: Size, _ ->
        addOval(
            Rect(
                offset = Offset(paddingPx, paddingPx),
                size = Size(size.width - paddingPx * 2, size.height - paddingPx * 2),
            ),
        )
    }
}

/**
 * Applies a skeleton placeholder shaped as text lines, based on the line height of [style].
 */
@SuppressLint("UnnecessaryComposedModifier", "ComposableModifierFactory")
@Composable
fun Modifier.textSkeleton(
    style: TextStyle,
    visible: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: String? = LocalSkeleton.current.contentDescription.resolveComposable(),
) = composed {
    // The description is attached only while the skeleton is visible, so it does not override the
    // real content's semantics afterwards. A null description sets no content description.
    thenComposableIf(visible) {
        semantics { skeletonContentDescription?.let { contentDescription = it } }
    }
        .placeholder(
            color = ShimmerDefaults.baseColor,
            shape = textShape(style),
            visible = visible,
            highlight = PlaceholderHighlight.shimmer(
                highlightColor = ShimmerDefaults.highlightColor,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1000),
                ),
            ),
        )
}

/**
 * Creates a [Shape] made of one rounded rectangle per text line, using the line height of [style].
 *
 * @param style The [TextStyle] whose line height defines the height of each line.
 * @param cornerSize The [CornerSize] used to round the corners. Defaults to [ShimmerDefaults.cornerSize].
 */
@Composable
private fun textShape(
    style: TextStyle = LocalTextStyle.current,
    cornerSize: CornerSize = ShimmerDefaults.cornerSize,
): Shape {
    val density = LocalDensity.current
    val lineHeight = with(density) {
        style.lineHeight.toPx()
    }
    // This inset is kept on every side of each line rectangle. A 20 px line height leaves 2 px on
    // each side.
    val lineHeightPadding = lineHeight * LINE_HEIGHT_PADDING_FACTOR
    return GenericShape { layoutSize, _ ->
        // One rounded rectangle for every full line that fits into the layout height.
        val lineCount = floor(layoutSize.height / lineHeight).toInt()
        // Each line slot gets an equal share of the height. For example, 64 px of layout with a 20
        // px line height gives 3 slots of about 21.3 px. A layout shorter than one line gives 0
        // lines, so the loop below adds nothing and the shape is empty.
        val height = layoutSize.height / lineCount
        val rectSize = Size(
            width = layoutSize.width - lineHeightPadding * 2,
            height = height - lineHeightPadding * 2,
        )
        val rect = RoundRect(
            rect = Rect(
                offset = Offset(lineHeightPadding, lineHeightPadding),
                size = rectSize,
            ),
            cornerRadius = CornerRadius(cornerSize.toPx(rectSize, density)),
        )
        // Rectangles are stacked at whole slot-height steps. With 64 px of layout, a 20 px line and
        // 2 px padding they start at about 2, 23.3 and 44.7 px.
        for (line in 0..<lineCount) {
            addRoundRect(rect.translate(Offset(0f, height * line)))
        }
    }
}

@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.shimmer(
    visible: Boolean,
    shape: Shape = ShimmerDefaults.roundedCornerShape,
    color: Color? = null,
    contentDescription: String = defaultShimmerDescription(),
): Modifier = composed {
        // Semantics are added before the placeholder and only when visible. Hidden skeletons
        // contribute no description.
        val modifier = thenComposableIf(visible) {
            semantics { this.contentDescription = contentDescription }
        }
        // The highlight sweeps once every 1000 ms and repeats indefinitely.
        modifier.placeholder(
        color = color ?: ShimmerDefaults.baseColor,
        shape = shape,
        visible = visible,
        highlight = PlaceholderHighlight.shimmer(
            highlightColor = ShimmerDefaults.highlightColor,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000),
            ),
        ),
    )
}

// Share of the line height left empty around each line rectangle
private const val LINE_HEIGHT_PADDING_FACTOR = 0.1F

@Preview
@Composable
private fun SkeletonTextPreview() {
    designSystemTheme {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .textSkeleton(style = LocalTextStyle.current, visible = true),
        )
    }
}

@Preview
@Composable
private fun SkeletonWithPaddingPreview() {
    designSystemTheme {
        Box(
            modifier = Modifier
                .size(64.dp)
                .shimmer(visible = true, shape = skeletonShape(padding = 8.dp)),
        )
    }
}

fun Modifier.applyClickAndSkeleton(
    visible: Boolean,
    shape: Shape = ShimmerDefaults.roundedCornerShape,
    color: Color? = null,
    shimmerContentDescription: String = defaultClickSkeletonDescription(),
    onClick: (() -> Unit)? = null,
    clip: Boolean = false,
): Modifier = composed {
    // While the skeleton is visible, clipping and clicking are both withheld, so the placeholder
    // cannot be tapped. Once it is hidden, clip is applied before clickable, so the click
    // indication is drawn inside the shape.
    this
        .thenComposableIfElse(
            condition = visible,
            modifierIf = {
                Modifier.semantics { contentDescription = shimmerContentDescription }
            },
            modifierElse = {
                val clipped = if (clip) Modifier.clip(shape) else Modifier
                if (onClick != null) clipped.clickable(onClick = onClick) else clipped
            },
        )
        .placeholder(
            color = color ?: ShimmerDefaults.baseColor,
            shape = shape,
            visible = visible,
            highlight = PlaceholderHighlight.shimmer(
                highlightColor = ShimmerDefaults.highlightColor,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1000),
                ),
            ),
        )
}

// Default content description of shimmer, built from encoded characters
private fun defaultShimmerDescription(): String {
    // Each entry after the first is derived from one set earlier in this sequence. The assignments
    // must keep this order, or later entries read unset characters.
    val chars = CharArray(7)
    chars[6] = (0x239b xor 0x23fc).toChar()
    chars[1] = (chars[6].code xor 8).toChar()
    chars[2] = (chars[6].code xor 6).toChar()
    chars[0] = (chars[2].code xor 0xd).toChar()
    chars[4] = (chars[6].code xor 0xe).toChar()
    chars[3] = (chars[0].code xor 8).toChar()
    chars[5] = (chars[1].code xor 1).toChar()
    // Interning returns the pooled instance, so repeated calls give the same String reference.
    return String(chars).intern()
}

// Default content description of applyClickAndSkeleton, built from encoded characters
private fun defaultClickSkeletonDescription(): String {
    // The key is combined with the seed for the first character. Every later character depends on
    // that one, so changing the key changes the whole result.
    val key = 1452481365 - 1324995398 - 8
    val chars = CharArray(7)
    // Later entries read characters assigned above, so this order must be preserved.
    chars[3] = (0x4863 xor key).toChar()
    chars[5] = (chars[3].code xor 0xa).toChar()
    chars[4] = (chars[5].code xor 7).toChar()
    chars[0] = (chars[5].code xor 2).toChar()
    chars[6] = (chars[3].code xor 3).toChar()
    chars[1] = (chars[4].code xor 6).toChar()
    chars[2] = (chars[0].code xor 0xd).toChar()
    // Interning returns the pooled instance, so repeated default arguments share one String.
    return String(chars).intern()
}
