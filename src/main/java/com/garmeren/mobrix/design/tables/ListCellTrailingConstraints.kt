/*
 * Positions the trailing slot after the content reference and against the parent's end, with its
 * vertical band ending above the detail slot when one exists.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ListCellTrailingConstraints(
    private val detailContent: (@Composable (Boolean) -> Unit)?,
    private val detailContentRef: ConstrainedLayoutReference,
    private val contentRef: ConstrainedLayoutReference,
    private val trailingAlignment: ListCellUDSSlotAlignment
) {

    fun ConstrainScope.applyTrailingConstraints() {
        top.linkTo(parent.top)
        // This is the same bottom rule as the row constraints, so the trailing slot and the row
        // share one vertical band.
        if (detailContent != null) {
            bottom.linkTo(detailContentRef.top)
        } else {
            bottom.linkTo(parent.bottom)
        }
        start.linkTo(contentRef.end)
        end.linkTo(parent.end)
        // Centered trailing content keeps its own height; any other alignment stretches it
        height = if (trailingAlignment == ListCellUDSSlotAlignment.Center) {
            Dimension.wrapContent
        } else {
            Dimension.fillToConstraints
        }
        // The slot keeps its natural width and never stretches across the gap between its start
        // and end links.
        width = Dimension.wrapContent
    }
}
