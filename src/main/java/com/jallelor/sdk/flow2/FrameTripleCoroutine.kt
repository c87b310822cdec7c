/*
 * Packs a rect pair, size and position into one Triple, unchanged.
 */
package com.jallelor.sdk.flow2

import android.util.Size
import com.jallelor.sdk.for_.RectPair

internal suspend fun createTriple(rect: RectPair, size: Size, position: Int) =
    Triple(rect, size, position)
