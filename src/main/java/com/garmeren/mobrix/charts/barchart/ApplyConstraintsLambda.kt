package com.garmeren.mobrix.charts.barchart

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Shared stateless instance; invoking it leaves the scope's constraints unchanged.
 */
internal object ApplyConstraintsLambda : (ConstrainScope) -> Unit {
    // The chart itself keeps its default constraints.
    override fun invoke(scope: ConstrainScope) {
    }
}
