/*
 * Stores the latest layout coordinates it receives in shared mutable state, replacing earlier
 * ones, so another action can read them later.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

private class PillCoordinatesUpdateAction(
    private val pillCoordinates: MutableState<LayoutCoordinates?>,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coords: LayoutCoordinates) {
        pillCoordinates.value = coords
    }
}
