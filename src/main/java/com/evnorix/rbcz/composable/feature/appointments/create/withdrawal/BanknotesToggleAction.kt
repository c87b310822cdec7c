/*
 * Flips a Compose boolean state on each call, so one instance can serve as a toggle callback.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.runtime.MutableState

internal class BanknotesToggleAction(private val isBanknotesOpen: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isBanknotesOpen.value = !isBanknotesOpen.value
    }
}
