/*
 * Supplies fixed sizes, colors and text styles for squircle-shaped elements, choosing one of two
 * constructor values by SquircleSize or SquirclePalette. Each getter is composable and wraps its
 * choice in rememberUpdatedState, so it must be called during composition and callers read a State
 * that follows the current style instance across recompositions.
 */
package com.garmeren.mobrix.design.misc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Every value comes from the constructor; tint is the only optional one and defaults to null.
 */
@Immutable
class DefaultSquircleStyle(
    private val smallWidth: Dp,
    private val largeWidth: Dp,
    private val smallHeight: Dp,
    private val largeHeight: Dp,
    private val smallPadding: Dp,
    private val largePadding: Dp,
    private val smallTextStyle: TextStyle,
    private val largeTextStyle: TextStyle,
    private val subtleBorderColor: Color,
    private val subtleBackgroundColor: Color,
    private val solidBorderColor: Color,
    private val solidBackgroundColor: Color,
    private val tint: Color? = null,
) : SquircleStyle {
    /**
     * The offset is taken from the width pair: Small gives smallWidth, Large gives largeWidth.
     */
    @Composable
    override fun getBadgeOffset(size: SquircleSize) = rememberUpdatedState(
        when (size) {
            SquircleSize.Small -> smallWidth
            SquircleSize.Large -> largeWidth
        }
    )

    /**
     * The result ignores size and palette, and it is null when no tint was passed.
     */
    @Composable
    override fun getBackgroundColor() = rememberUpdatedState(tint)

    @Composable
    override fun getBadgeSize(size: SquircleSize) = rememberUpdatedState(
        when (size) {
            SquircleSize.Small -> smallHeight
            SquircleSize.Large -> largeHeight
        }
    )

    @Composable
    override fun getContainerColor(palette: SquirclePalette) = rememberUpdatedState(
        when (palette) {
            SquirclePalette.Subtle -> subtleBackgroundColor
            SquirclePalette.Solid -> solidBackgroundColor
        }
    )

    /**
     * The content color comes from the border colors, so Solid content uses solidBorderColor.
     */
    @Composable
    override fun getContentColor(palette: SquirclePalette) = rememberUpdatedState(
        when (palette) {
            SquirclePalette.Subtle -> subtleBorderColor
            SquirclePalette.Solid -> solidBorderColor
        }
    )

    @Composable
    override fun getTextStyle(size: SquircleSize) = rememberUpdatedState(
        when (size) {
            SquircleSize.Small -> smallTextStyle
            SquircleSize.Large -> largeTextStyle
        }
    )

    /**
     * The position offset reuses the padding values.
     */
    @Composable
    override fun getPositionOffset(size: SquircleSize) = rememberUpdatedState(
        when (size) {
            SquircleSize.Small -> smallPadding
            SquircleSize.Large -> largePadding
        }
    )
}
