/*
 * Positions a detail block below a cell's content, stretched to the parent end and as tall as its
 * own content. The alignment value decides whether its start follows the parent or the content;
 * `invoke` lets an instance serve as a constraint lambda.
 */
package com.garmeren.mobrix.design.tables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class LinkDetailContent(
    private val contentRef: ConstrainedLayoutReference,
    private val detailContentAlignment: ListCellDetailContentAlignment,
) : (ConstrainScope) -> Unit {
    private fun constrain(container: ConstrainScope) = with(container) {
        top.linkTo(contentRef.bottom)
        // For any other alignment value, no start link is set, leaving only the end anchor
        // horizontally.
        when (detailContentAlignment) {
            ListCellDetailContentAlignment.Start -> {
                start.linkTo(parent.start)
            }

            ListCellDetailContentAlignment.ListCellContentAlign -> {
                start.linkTo(contentRef.start)
            }

            else -> Unit
        }
        end.linkTo(parent.end)
        // The width spans between the start and end links.
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
    }

    override operator fun invoke(v: ConstrainScope) {
        constrain(v)
    }
}
