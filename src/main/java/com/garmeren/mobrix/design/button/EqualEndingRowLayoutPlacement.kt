/*
 * Places up to three optional row children in one placement pass: leading at the left edge,
 * content offset by widthLeadingTrailing, and trailing flush against the maximum width. Each
 * child's vertical position comes from centerOffset with the shared row height, and null children
 * are simply skipped.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

internal class EqualEndingRowLayoutPlacement internal constructor(
    private val contentPlaceable: Placeable?,
    private val widthLeadingTrailing: Int,
    private val height: Int,
    private val leadingPlaceable: Placeable?,
    private val trailingPlaceable: Placeable?,
    private val constraints: Constraints
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // Content starts after the leading slot width; trailing is aligned to the right edge.
            contentPlaceable?.also { content ->
                content.placeRelative(widthLeadingTrailing, centerOffset(height, content))
            }
            leadingPlaceable?.also { leading ->
                leading.placeRelative(0, centerOffset(height, leading))
            }
            // placeRelative mirrors x in right-to-left layouts, so the trailing child lands at the
            // start edge there.
            trailingPlaceable?.also { trailing ->
                trailing.placeRelative(
                    x = constraints.maxWidth - trailing.width,
                    y = centerOffset(height, trailing)
                )
            }
        }
    }
}
