/*
 * Sets the shared showAddressInfo flag to false; ShowAddressInfoAction sets the same flag to true.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.runtime.MutableState

internal class HideAddressInfoAction(
    private val showAddressInfo: MutableState<Boolean>,
) : () -> Unit {
    @Override
    override fun invoke() {
        showAddressInfo.value = false
    }
}
