package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.runtime.MutableState

/**
 * Sets the shared showAddressInfo flag to true; HideAddressInfoAction clears the same flag.
 */
internal class ShowAddressInfoAction(
    private val showAddressInfo: MutableState<Boolean>,
) : () -> Unit {
    @Override
    override fun invoke() {
        showAddressInfo.value = true
    }
}
