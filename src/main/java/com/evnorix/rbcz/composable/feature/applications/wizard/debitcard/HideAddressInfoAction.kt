/*
 * Clears the shared showAddressInfo flag when invoked, usable wherever a plain () -> Unit callback
 * is expected.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.runtime.MutableState

internal class HideAddressInfoAction(
    private val showAddressInfo: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showAddressInfo.value = false
    }
}
