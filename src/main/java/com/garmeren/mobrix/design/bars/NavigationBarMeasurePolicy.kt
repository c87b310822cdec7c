/*
 * Lays out a navigation bar as a top row of up to three optional slots, an optional bottom block
 * that collapses as the scroll state advances, and a required large block beneath. Leading and
 * center are measured first, so trailing gets the width left between them. The bottom block's
 * visible height then sets where the large block sits and how opaque the bottom block is.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Measure policy for the Navigation Bar
 */
internal class NavigationBarMeasurePolicy(
    private val gap: Dp,
    private val leadingId: String,
    private val centerId: String,
    private val trailingId: String,
    private val bottomId: String,
    private val largeId: String,
    private val scrollState: ScrollState,
    private val navigationBar: NavigationBarUDS,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        // Leading and center each get at most a third of the available width.
        val leadingPlaceable =
            measurables.firstOrNull { it.layoutId == leadingId }?.measure(
                constraints.copy(
                    maxWidth = constraints.maxWidth / 3
                )
            )

        val centerPlaceable =
            measurables.firstOrNull { it.layoutId == centerId }?.measure(
                constraints.copy(
                    maxWidth = constraints.maxWidth / 3
                )
            )

        // The wider of leading and center is reserved on both sides; with maxWidth 360, leading
        // 100 and center 80, trailing gets at most 160 and starts at x = 100.
        val sidesWidth = maxOf(
            leadingPlaceable?.width ?: 0,
            centerPlaceable?.width ?: 0
        )
        val trailingPlaceable =
            measurables.firstOrNull { it.layoutId == trailingId }?.measure(
                constraints.copy(
                    maxWidth = constraints.maxWidth - sidesWidth * 2
                )
            )


        val bottomPlaceable =
            measurables.firstOrNull { it.layoutId == bottomId }
                ?.measure(constraints)

        // The large slot is required: first throws if no child has this id.
        val largePlaceable =
            measurables.first { it.layoutId == largeId }.measure(constraints)

        // visible part of the bottom content, shrinking while the content scrolls
        val largeWithReducedHeight by derivedStateOf {
            ((bottomPlaceable?.height ?: 0) - scrollState.value).coerceAtLeast(0)
        }

        val bottomHeight = bottomPlaceable?.height ?: 0

        // With a bottom height of 120 and scroll 50, the visible height is 70 and progress is
        // about 0.58, used as the bottom block's alpha.
        val progress = largeWithReducedHeight.toFloat() / bottomHeight

        val gapPx = gap.toPx().toInt()

        // tallest height of the top row, falling back to the gap
        val anchorHeight =
            listOfNotNull(
                centerPlaceable?.height,
                leadingPlaceable?.height,
                trailingPlaceable?.height
            )
                .maxOrNull() ?: gapPx


        // Adding the large block's height to this gives the layout height, so the bar shrinks as
        // the bottom block scrolls away.
        val groupHeight = largeWithReducedHeight + anchorHeight

        return layout(
            constraints.maxWidth,
            groupHeight + largePlaceable.height
        ) {
            leadingPlaceable?.let {
                it.placeRelative(0, (anchorHeight - it.height) / 2)
            }
            centerPlaceable?.let {
                it.placeRelative(constraints.maxWidth - it.width, (anchorHeight - it.height) / 2)
            }
            trailingPlaceable?.let {
                it.placeRelative(sidesWidth, (anchorHeight - it.height) / 2)
            }
            bottomPlaceable?.let {
                // Shifting up by the hidden amount keeps the bottom block's lower edge on the
                // large block's top; with anchor 56, visible 70 and height 120 it sits at y = 6.
                it.placeRelativeWithLayer(0, anchorHeight + largeWithReducedHeight - bottomHeight) {
                    alpha = progress
                }
            }
            largePlaceable.placeRelative(0, anchorHeight + largeWithReducedHeight)
        }
    }
}
