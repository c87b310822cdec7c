/*
 * Centers a measured child within a square of targetSize pixels.
 */
package com.garmeren.mobrix.design.misc

import androidx.compose.ui.layout.Placeable

private class SquircleUDSSquareCenterPlacement(
    private val placeable: Placeable,
    private val targetSize: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // Width 120 with target 100 gives x = -10; width 80 gives x = 10; odd gaps truncate
            // toward zero.
            placeable.place(
                x = -((placeable.width - targetSize) / 2),
                y = -((placeable.height - targetSize) / 2),
            )
        }
    }
}
