/*
 * Applies a pinch gesture to shared zoom state: scale is multiplied by the zoom factor and clamped
 * to 1..3, then both translations shift to keep the pinch focus in place and are clamped so the
 * scaled content keeps covering its bounds.
 */
package com.evnorix.rbcz.composable.feature.pdfreader

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class PdfContentZoomPan(
    private val scale: MutableState<Float>,
    private val maxWidth: MutableState<Int>,
    private val translationX: MutableState<Float>,
    private val maxHeight: MutableState<Int>,
    private val translationY: MutableState<Float>,
) : (Offset, Offset, Float, Float) -> Unit {
    override fun invoke(
        focus: Offset,
        pan: Offset,
        zoomFactor: Float,
        rotation: Float,
    ) {
        updateZoomAndPan(focus, pan, zoomFactor, rotation)
    }

    // Pomocná metoda pro aktualizaci zoom + pan
    private fun updateZoomAndPan(
        focus: Offset,
        pan: Offset,
        zoomFactor: Float,
        rotation: Float,
    ) {
        val oldScale = scale.value
        // Nové zoom
        val newScale = (oldScale * zoomFactor).coerceIn(1f, 3f)

        // Zachováme střed pinche
        val x = (focus.x / oldScale - (focus.x / newScale + pan.x / oldScale))
        val y = (focus.y / oldScale - (focus.y / newScale + pan.y / oldScale))

        // Written before the clamps below, which read the new scale.
        scale.value = newScale

        // Horizontal
        val minTx = maxWidth.value * (1 - scale.value)
        // Translation stays between maxWidth*(1-scale) and 0; for maxWidth 1000 and scale 2 that
        // is -1000..0, so no gap opens at either edge.
        translationX.value = minOf(0f, maxOf(minTx, translationX.value - x * scale.value))

        // Vertical
        val minTy = maxHeight.value * (1 - scale.value)
        translationY.value = minOf(0f, maxOf(minTy, translationY.value - y * scale.value))
    }
}
