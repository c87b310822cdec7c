package com.garmeren.mobrix.design.badgebox

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

/**
 * Where the badge goes, from the anchor's top-left corner: at the anchor's end edge, at its top
 * ([isBottomBadge] false) or bottom. Over the component, the badge's centre sits on the corner;
 * otherwise the badge stays inside the anchor's bounds.
 */
internal fun badgeOffset(
    anchorPlaceable: Placeable,
    badgePlaceable: Placeable,
    isBottomBadge: Boolean,
    isOverComponent: Boolean,
): IntOffset {
    val x = if (isOverComponent) anchorPlaceable.width - badgePlaceable.width / 2
    else anchorPlaceable.width - badgePlaceable.width
    val y = when {
        isOverComponent && isBottomBadge -> anchorPlaceable.height - badgePlaceable.height / 2
        isOverComponent -> -badgePlaceable.height / 2
        isBottomBadge -> anchorPlaceable.height - badgePlaceable.height
        else -> 0
    }
    return IntOffset(x, y)
}
