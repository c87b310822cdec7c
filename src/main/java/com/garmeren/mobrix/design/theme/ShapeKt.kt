/*
 * Defines a fixed scale of corner radii and the named shape roles built from it. A composition
 * local carries a UnifiedDesignSystemShapes set down the UI tree. A factory builds Material 3
 * Shapes with nearly circular corners. Callers wrap content in ProvideUnifiedDesignSystemShapes so
 * that descendants reading LocalUnifiedDesignSystemShapes see the given set; without a provider
 * they get a freshly built default. The preview composables draw nine theme shapes as labelled 120
 * dp squares, reading shapes, colors, typography and spacing from UnifiedDesignSystemTheme.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Each shape in this scale rounds all four corners by the same absolute dp amount, so the curve
 * looks the same whatever the component's size, unlike the percent-based shape further down.
 */
val cornerShape4: CornerBasedShape = RoundedCornerShape(4.dp)
val cornerShape8: CornerBasedShape = RoundedCornerShape(8.dp)
val cornerShape12: CornerBasedShape = RoundedCornerShape(12.dp)
val cornerShape16: CornerBasedShape = RoundedCornerShape(16.dp)
val cornerShape20: CornerBasedShape = RoundedCornerShape(20.dp)
val cornerShape24: CornerBasedShape = RoundedCornerShape(24.dp)

/**
 * The default shapes of [UnifiedDesignSystemShapes].
 */
val extraSmallShape: CornerBasedShape = cornerShape4
/**
 * The roles reuse the scale instances rather than building new shapes, so extraSmall through
 * extraLarge step through 4, 8, 12, 16 and 24 dp, and changing a scale value changes every role
 * that points at it.
 */
val smallShape: CornerBasedShape = cornerShape8
val mediumShape: CornerBasedShape = cornerShape12
val largeShape: CornerBasedShape = cornerShape16
val extraLargeShape: CornerBasedShape = cornerShape24
/**
 * The bare integer is a percentage of the shape's smaller side, so 50 gives fully round ends: a
 * 120 by 40 dp chip gets 20 dp corners, and a square becomes a circle.
 */
val roundedSmallShape: CornerBasedShape = RoundedCornerShape(50)

/**
 * With a static local, replacing the provided value recomposes everything under the provider
 * rather than tracking single readers. With no provider above, the lambda builds a default
 * UnifiedDesignSystemShapes.
 */
val LocalUnifiedDesignSystemShapes = staticCompositionLocalOf { UnifiedDesignSystemShapes() }

/**
 * Binds shapes to LocalUnifiedDesignSystemShapes only for the composables emitted inside content;
 * parents and siblings keep the outer value.
 */
@Composable
fun ProvideUnifiedDesignSystemShapes(
    shapes: UnifiedDesignSystemShapes,
    content: @Composable () -> Unit,
) = CompositionLocalProvider(
    LocalUnifiedDesignSystemShapes provides shapes,
    content = content,
)

fun createMaterialShapes(): Shapes {
    // Fully rounded corners for small, medium and large components
    val shape = RoundedCornerShape(1000.dp)
    return Shapes(
        small = shape,
        medium = shape,
        large = shape,
    )
}

@Composable
private fun PreviewShape(
    text: String,
    shape: Shape,
) {
    // The safe cast yields null for any shape that is not a RoundedCornerShape, and the label then
    // ends in the text null, since Kotlin string concatenation renders null that way.
    val cornerBasedShape = shape as? RoundedCornerShape

    // The label joins the caller's text, a single character computed from an XOR of integer
    // constants, and the top-start CornerSize of the shape.
    Text(
        text = text + String(charArrayOf((0x33c4 xor ((-49 - 999115485) xor 0x94818716.toInt())).toChar())).intern() +
            cornerBasedShape?.topStart,
        color = UnifiedDesignSystemTheme.colors.textColor,
        style = UnifiedDesignSystemTheme.typography.labelStyle,
    )

    // An empty Surface sized to a 120 dp square. The background modifier comes before the
    // surface's own clipping, so it fills the whole square with backgroundColor and the rounded
    // surfaceColor fill sits on top, which makes the corners visible.
    Surface(
        shape = shape,
        modifier = Modifier
            .width(120.dp)
            .height(120.dp)
            .background(UnifiedDesignSystemTheme.colors.backgroundColor),
        color = UnifiedDesignSystemTheme.colors.surfaceColor,
        content = {},
    )
    // Keeps 8 dp between one sample and the next label in the Column.
    Spacer(Modifier.height(8.dp))
}

/**
 * A preview-only entry point that stacks nine shape roles of UnifiedDesignSystemTheme.shapes from
 * top to bottom, inside the theme's content padding.
 */
@Preview
@Composable
fun ShapesPreview() {
    Column(
        modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding)
    ) {
        PreviewShape(
            String(CharArray(8).apply {
                // The label is assembled in a CharArray. The first assignment comes from an XOR of
                // two constants, and each later one XORs a slot that is already set, so the order
                // of these lines matters. All eight slots are written before the String is built,
                // and intern returns the pooled instance.
                this[0] = (0x2488 xor 0x24da).toChar()
                this[5] = (this[0].code xor 0x21).toChar()
                this[2] = (this[5].code xor 0x17).toChar()
                this[7] = (this[5].code xor 0x42).toChar()
                this[1] = (this[0].code xor 0x33).toChar()
                this[6] = (this[5].code xor 0x53).toChar()
                this[4] = (this[5].code xor 6).toChar()
                this[3] = (this[2].code xor 0xd).toChar()
            }).intern(),
            UnifiedDesignSystemTheme.shapes.extraSmall,
        )
        PreviewShape(
            String(CharArray(8).apply {
                this[5] = (0xffffced2.toInt() xor 0xffffcea1.toInt()).toChar()
                this[7] = (this[5].code xor 0x41).toChar()
                this[3] = (this[7].code xor 0x5b).toChar()
                this[4] = (this[3].code xor 0x1c).toChar()
                this[2] = (this[7].code xor 0x56).toChar()
                this[6] = (this[7].code xor 0x12).toChar()
                this[1] = (this[6].code xor 0x41).toChar()
                this[0] = (this[7].code xor 0x60).toChar()
            }).intern(),
            UnifiedDesignSystemTheme.shapes.small,
        )
        PreviewShape(
            String(CharArray(8).apply {
                this[4] = (0xffffa08b.toInt() xor 0xffffa0fe.toInt()).toChar()
                this[0] = (this[4].code xor 0x27).toChar()
                this[3] = (this[0].code xor 0x3b).toChar()
                this[7] = (this[4].code xor 0x46).toChar()
                this[5] = (this[7].code xor 0x40).toChar()
                this[2] = (this[0].code xor 0x36).toChar()
                this[1] = (this[0].code xor 0x33).toChar()
                this[6] = (this[3].code xor 0x49).toChar()
            }).intern(),
            UnifiedDesignSystemTheme.shapes.medium,
        )
        PreviewShape(
            String(CharArray(8).apply {
                this[5] = (0x1ee3 xor 0x1e90).toChar()
                this[4] = (this[5].code xor 6).toChar()
                this[1] = (this[4].code xor 0x14).toChar()
                this[7] = (this[4].code xor 0x41).toChar()
                this[0] = (this[1].code xor 0x33).toChar()
                this[3] = (this[7].code xor 0x5d).toChar()
                this[2] = (this[1].code xor 5).toChar()
                this[6] = (this[7].code xor 0x14).toChar()
            }).intern(),
            UnifiedDesignSystemTheme.shapes.large,
        )
        PreviewShape(
            String(CharArray(8).apply {
                this[5] = (0xffffff26.toInt() xor 0xffffff55.toInt()).toChar()
                this[6] = (this[5].code xor 0x53).toChar()
                this[3] = (this[5].code xor 0x1a).toChar()
                this[0] = (this[6].code xor 0x72).toChar()
                this[1] = (this[3].code xor 8).toChar()
                this[7] = (this[6].code xor 0x15).toChar()
                this[4] = (this[6].code xor 0x55).toChar()
                this[2] = (this[4].code xor 0x11).toChar()
            }).intern(),
            UnifiedDesignSystemTheme.shapes.extraLarge,
        )

        PreviewShape(
            String(CharArray(8).apply {
                this[6] = (0xffff9fb5.toInt() xor 0xffff9f95.toInt()).toChar()
                this[5] = (this[6].code xor 0x53).toChar()
                this[4] = (this[5].code xor 6).toChar()
                this[3] = (this[6].code xor 0x49).toChar()
                this[1] = (this[3].code xor 8).toChar()
                this[0] = (this[6].code xor 0x72).toChar()
                this[7] = (this[4].code xor 0x43).toChar()
                this[2] = (this[5].code xor 0x17).toChar()
            }).intern(),
            UnifiedDesignSystemTheme.shapes.roundedSmall,
        )
        // The same scheme with thirteen slots. Any slot read before it is assigned would hold the
        // zero character, so each line depends on the slots set above it.
        PreviewShape(
            String(CharArray(13).apply {
                this[8] = (0xffffc4ff.toInt() xor 0xffffc48b.toInt()).toChar()
                this[1] = (this[8].code xor 0x15).toChar()
                this[11] = (this[1].code xor 0xf).toChar()
                this[5] = (this[8].code xor 7).toChar()
                this[7] = (this[11].code xor 0x1b).toChar()
                this[4] = (this[5].code xor 6).toChar()
                this[2] = (this[1].code xor 5).toChar()
                this[9] = (this[7].code xor 1).toChar()
                this[3] = (this[4].code xor 0x1c).toChar()
                this[12] = (this[7].code xor 0x44).toChar()
                this[10] = (this[5].code xor 0x1c).toChar()
                this[6] = (this[7].code xor 0x37).toChar()
                this[0] = (this[7].code xor 7).toChar()
            }).intern(),
            UnifiedDesignSystemTheme.shapes.roundedMedium,
        )
        PreviewShape(
            String(CharArray(13).apply {
                this[8] = (0x2ba4 xor 0x2bd0).toChar()
                this[3] = (this[8].code xor 0x1d).toChar()
                this[2] = (this[3].code xor 0xd).toChar()
                this[1] = (this[8].code xor 0x15).toChar()
                this[4] = (this[3].code xor 0x1c).toChar()
                this[9] = (this[2].code xor 0x10).toChar()
                this[11] = (this[3].code xor 7).toChar()
                this[10] = (this[4].code xor 0x1a).toChar()
                this[0] = (this[8].code xor 6).toChar()
                this[6] = (this[1].code xor 0x23).toChar()
                this[7] = (this[10].code xor 0x1a).toChar()
                this[5] = (this[2].code xor 0x17).toChar()
                this[12] = (this[3].code xor 0x5b).toChar()
            }).intern(),
            UnifiedDesignSystemTheme.shapes.roundedLarge,
        )
        PreviewShape(
            String(CharArray(13).apply {
                this[5] = (0x503d xor 0x504e).toChar()
                this[10] = (this[5].code xor 0x1c).toChar()
                this[3] = (this[10].code xor 6).toChar()
                this[1] = (this[5].code xor 0x12).toChar()
                this[9] = (this[10].code xor 0x1b).toChar()
                this[0] = (this[9].code xor 6).toChar()
                this[8] = (this[10].code xor 0x1b).toChar()
                this[12] = (this[3].code xor 0x5a).toChar()
                this[2] = (this[5].code xor 0x17).toChar()
                this[7] = (this[9].code xor 1).toChar()
                this[4] = (this[1].code xor 0x14).toChar()
                this[11] = (this[4].code xor 0x1b).toChar()
                this[6] = (this[2].code xor 0x26).toChar()
            }).intern(),
            UnifiedDesignSystemTheme.shapes.roundedExtraLarge,
        )
    }
}
