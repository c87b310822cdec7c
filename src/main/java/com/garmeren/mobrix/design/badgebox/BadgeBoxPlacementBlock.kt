/*
 * Places an anchor and a badge in one layout placement pass: the anchor goes at the origin, then
 * badgeOffset derives the badge position from both placeables and the two flags.
 */
package com.garmeren.mobrix.design.badgebox

import androidx.compose.ui.layout.Placeable

internal class BadgeBoxPlacementBlock(
    private val anchorPlaceable: Placeable,
    private val badgePlaceable: Placeable,
    private val isBottomBadge: Boolean,
    private val isOverComponent: Boolean
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // The anchor is placed first so the badge, placed after it, draws on top.
            anchorPlaceable.placeRelative(0, 0)
            val (x, y) = badgeOffset(
                anchorPlaceable = anchorPlaceable,
                badgePlaceable = badgePlaceable,
                isBottomBadge = isBottomBadge,
                isOverComponent = isOverComponent,
            )
            badgePlaceable.placeRelative(x, y)
        }
    }
}
