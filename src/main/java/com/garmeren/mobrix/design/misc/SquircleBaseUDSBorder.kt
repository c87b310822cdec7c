/*
 * Adds a 1 dp border around a squircle shape, colored from the style's background color.
 */
package com.garmeren.mobrix.design.misc

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

internal class SquircleBaseUDSBorder(
    private val style: SquircleStyle,
    private val shape: Shape,
) {
    /**
     * A null color value returns the bare Modifier, so nothing is drawn.
     */
    @Composable
    fun borderModifier(): Modifier = style.getBackgroundColor().value
        ?.let { Modifier.border(1.dp, it, shape) }
        ?: Modifier
}
