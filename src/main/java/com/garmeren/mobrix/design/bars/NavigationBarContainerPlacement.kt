/*
 * Places the navigation bar's children within a placement scope; implementing the function type
 * lets an instance serve wherever a placement lambda is expected. Both actions are pinned to the
 * left and right edges at the height that uds.stickySurface returns for the bar's base height. The
 * small and large titles crossfade through layer alpha driven by alpha. The large title and the
 * sub-header both shift by the current value of largeWithReducedHeightDelegate.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

internal class NavigationBarContainerPlacement(
    private val leftActionPlaceable: Placeable?,
    private val uds: NavigationBarUDS,
    private val baseNavBarHeight: Int,
    private val rightActionPlaceable: Placeable?,
    private val constraints: Constraints,
    private val alpha: Float,
    private val titlePlaceable: Placeable?,
    private val actionsSpace: Int,
    private val largeTitlePlaceable: Placeable?,
    private val largeHeight: Int,
    private val subHeaderPlaceable: Placeable,
    private val largeWithReducedHeightDelegate: State<Int>,
) : Placeable.PlacementScope.() -> Unit {

    override fun invoke(placeableScope: Placeable.PlacementScope) {
        leftActionPlaceable?.let { placeable ->
            placeableScope.place(
                placeable,
                0,
                uds.stickySurface(placeable, baseNavBarHeight),
            )
        }
        // The right action is right-aligned. For example, maxWidth 400 and width 48 give x 352.
        rightActionPlaceable?.let { placeable ->
            placeableScope.place(
                placeable,
                constraints.maxWidth - placeable.width,
                uds.stickySurface(placeable, baseNavBarHeight),
            )
        }
        // The small title fades out while the large title fades in.
        if (alpha.isNaN() || alpha < 1f) {
            // A NaN alpha also reaches this branch, so the small title is still placed, with a NaN
            // layer alpha.
            titlePlaceable?.let { placeable ->
                placeableScope.placeWithLayer(
                    placeable,
                    x = actionsSpace,
                    y = uds.stickySurface(placeable, baseNavBarHeight),
                    layerBlock = { this.alpha = (1 - this@NavigationBarContainerPlacement.alpha) },
                )
            }
        }
        // A NaN alpha fails this test, so the large title is skipped. At alpha 0 only the small
        // title shows.
        if (alpha > 0f) {
            // The y offset is baseNavBarHeight - largeHeight + delegate. For example, 56 - 40 + 10
            // gives 26, which moves the title up as the visible large height shrinks.
            largeTitlePlaceable?.let { placeable ->
                placeableScope.placeWithLayer(
                    placeable,
                    x = 0,
                    y = baseNavBarHeight - largeHeight + largeWithReducedHeightDelegate.value,
                    layerBlock = { this.alpha = this@NavigationBarContainerPlacement.alpha },
                )
            }
        }
        // The sub-header is placed on every pass, whatever the alpha, just below the bar base plus
        // the delegate offset.
        placeableScope.place(
            subHeaderPlaceable,
            x = 0,
            y = baseNavBarHeight + largeWithReducedHeightDelegate.value,
        )
    }

}
