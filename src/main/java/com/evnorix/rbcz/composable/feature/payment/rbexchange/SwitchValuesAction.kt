/*
 * Callback that first runs the supplied switch handler, then flips isSwitched, for example from
 * false to true.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import androidx.compose.runtime.MutableState

class SwitchValuesAction(
    private val onSwitchValuesClicked: () -> Unit,
    private val isSwitched: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onSwitchValuesClicked()
        isSwitched.value = !isSwitched.value
    }
}
