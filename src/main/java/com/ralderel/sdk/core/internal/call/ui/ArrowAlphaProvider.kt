package com.ralderel.sdk.core.internal.call.ui

import androidx.compose.runtime.MutableState

internal class ArrowAlphaProvider(
    private val offsetAmount: MutableState<Float>
) {
    // Fully opaque once the offset reaches 0.7, otherwise the offset itself is used as alpha
    operator fun invoke(): Float {
        // An offset of 0.5 gives alpha 0.5; 0.7 or more snaps to 1.
        return if (ConfigArrowView1.readOffsetAmount(offsetAmount) >= 0.7f) 1f else ConfigArrowView1.readOffsetAmount(offsetAmount)
    }
}
