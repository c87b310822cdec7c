package com.garmeren.mobrix.design.bars

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

/**
 * Places the anchor at the origin and the badge over its top end: the badge covers the anchor
 * but for [minAvailableAnchorLessAreaWidth] and reaches at most [maxXOffset] past its end; it is
 * raised by [yOffset].
 */
internal fun Placeable.PlacementScope.placeBaseWithBadge(
    anchorPlaceable: Placeable,
    badgePlaceable: Placeable,
    yOffset: Float,
    maxXOffset: Float,
    minAvailableAnchorLessAreaWidth: Float,
) {
    anchorPlaceable.placeRelative(0, 0)
    val x = minOf(
        anchorPlaceable.width - minAvailableAnchorLessAreaWidth,
        anchorPlaceable.width + maxXOffset - badgePlaceable.width,
    )
    badgePlaceable.placeRelative(x.roundToInt(), -yOffset.roundToInt())
}
