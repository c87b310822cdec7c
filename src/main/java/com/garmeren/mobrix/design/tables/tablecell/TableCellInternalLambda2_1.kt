/*
 * Singleton constraint block that pins an element to all four parent edges and stretches its width
 * across them.
 */
package com.garmeren.mobrix.design.tables.tablecell

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object TableCellInternalLambda2_1 : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.fillParent()
    }

    private fun ConstrainScope.fillParent() {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)

        // Width spans between the start and end links, while height keeps its default.
        width = Dimension.fillToConstraints
    }

}
