/*
 * Combines a size and an orientation into one Pair, with the size first.
 */
package com.jallelor.sdk.constant

import android.util.Size
import com.jallelor.sdk.cameray.Orientation

internal class SizeOrientationPairLambda {
    /**
     * Marked suspend, yet its body never suspends.
     */
    suspend fun createSizeOrientationPair(first: Size, second: Orientation): Pair<Size, Orientation> {
        return Pair(first, second)
    }
}
