/*
 * Fixed dimensions per size step; Large raises each value, e.g. badge 8.dp to 12.dp.
 */
package com.garmeren.mobrix.design.misc

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class SquircleSize(
    val badgeOffset: Dp,
    val badgeSize: Dp,
    val positionOffset: Dp,
) {
    Small(1.dp, 8.dp, 3.dp),
    Large(2.dp, 12.dp, 4.dp),
}
