/*
 * Renders a leading squircle from its descriptor and an enabled flag by passing painter, palette,
 * size, label and click handler to SquircleWithPainter, using the secondary default style and
 * default shape when those are null.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.misc.SquircleWithPainter

internal class SquircleContent(
    private val squirclePainter: ListCellUDSLeading.SquirclePainter,
    private val enabled: Boolean,
) {

    /**
     * The invoke operator lets callers draw this holder as a plain composable call.
     */
    @Composable
    operator fun invoke() {
        SquircleWithPainter(
            innerPainter = squirclePainter.painter,
            enabled = enabled,
            colorPalette = squirclePainter.palette,
            size = squirclePainter.size,
            squircleStyle = squirclePainter.style ?: SquircleUDSDefaults.squircleStyleSecondary(),
            shape = squirclePainter.shapeType ?: SquircleUDSDefaults.defaultShapeType(),
            contentDescription = squirclePainter.label,
            onSquircleClick = squirclePainter.onClick,
        )
    }
}
