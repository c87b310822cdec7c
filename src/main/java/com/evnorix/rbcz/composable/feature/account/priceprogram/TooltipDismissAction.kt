/*
 * Hides the tooltip by setting the shared visibility state to false; repeated calls leave it
 * false.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

import androidx.compose.runtime.MutableState

private class TooltipDismissAction(private val isTooltipVisible: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        isTooltipVisible.value = false
    }
}
