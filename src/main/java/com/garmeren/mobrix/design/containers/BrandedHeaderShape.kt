package com.garmeren.mobrix.design.containers

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * The outline of the branded header: square at the top, its bottom corners rounded by
 * [bottomRoundingPx] pixels.
 */
class BrandedHeaderShape(private val bottomRoundingPx: Float) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        RoundedCornerShape(
            topStart = CornerSize(0f),
            topEnd = CornerSize(0f),
            bottomEnd = CornerSize(bottomRoundingPx),
            bottomStart = CornerSize(bottomRoundingPx),
        ).createOutline(size, layoutDirection, density)
}

/** Height of the status bar inset. */
@Composable
fun getStatusBarHeight(): Dp = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
