/*
 * Places the main row between the leading and trailing references and stretches its width to fill
 * that gap; when a detail slot exists, the row ends above it instead of at the parent's bottom.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ListCellDetailConstraints(
    private val detailContent: (@Composable (Boolean) -> Unit)?,
    private val detailContentRef: ConstrainedLayoutReference,
    private val leading: ConstrainedLayoutReference,
    private val trailing: ConstrainedLayoutReference
) {

    fun ConstrainScope.applyRowConstraints() {
        top.linkTo(parent.top)
        // Only whether the lambda is null matters here; it is never invoked in this class.
        if (detailContent != null) {
            bottom.linkTo(detailContentRef.top)
        } else {
            bottom.linkTo(parent.bottom)
        }
        start.linkTo(leading.end)
        end.linkTo(trailing.start)
        width = Dimension.fillToConstraints
    }
}
