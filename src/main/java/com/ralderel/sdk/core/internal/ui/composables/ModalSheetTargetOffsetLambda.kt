/*
 * Adds each drag delta to a shared vertical offset state, keeping the result at zero or above.
 */
package com.ralderel.sdk.core.internal.ui.composables

import androidx.compose.runtime.MutableFloatState
import kotlin.math.max

/**
 * Lambda for the drag event of the [ModalBottomSheet]
 */
private class ModalSheetTargetOffsetLambda(
    private val targetOffsetY: MutableFloatState
) : (Float) -> Unit {

    override operator fun invoke(pixels: Float) =
        run {
            // For example, an offset of 10 plus -25 clamps to 0.
            targetOffsetY.floatValue = max(0f, targetOffsetY.floatValue + pixels)
        }
}
