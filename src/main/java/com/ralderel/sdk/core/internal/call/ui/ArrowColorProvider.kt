/*
 * Computes the arrow's color by blending from transparent toward the layout's configured
 * background color, using the alpha transform state as the blend fraction.
 */
package com.ralderel.sdk.core.internal.call.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

internal class ArrowColorProvider(
    private val layout: RoundRelativeLayout,
    private val alphaTransform: State<Float>
) {
    operator fun invoke(): Color {
        // A fraction of 0 gives transparent and 1 the full background color, so 0.5 gives a
        // half-transparent background.
        return lerp(
            start = Color.Transparent,
            stop = Color(layout.arrowConfiguration.backgroundColor()),
            fraction = ConfigArrowView1.readAlphaTransform(alphaTransform)
        )
    }
}
