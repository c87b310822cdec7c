/*
 * Asks for the tooltip using whatever pill coordinates are stored when invoked, which may be null
 * if none have been stored yet.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

private class PillTooltipShowAction(
    private val showTooltip: (LayoutCoordinates?) -> Unit,
    private val pillCoordinates: MutableState<LayoutCoordinates?>,
) : Function0<Unit> {
    override fun invoke() {
        showTooltip(pillCoordinates.value)
    }
}
