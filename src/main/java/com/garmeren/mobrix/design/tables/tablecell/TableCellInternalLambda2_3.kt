/*
 * Singleton constraint block that pins an element to the parent's bottom and both sides.
 */
package com.garmeren.mobrix.design.tables.tablecell

import androidx.constraintlayout.compose.ConstrainScope

private object TableCellInternalLambda2_3 : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.anchorBottomAndSides()
    }

    /**
     * With no top link the element sits at the bottom, centered horizontally.
     */
    private fun ConstrainScope.anchorBottomAndSides() {
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }

}
