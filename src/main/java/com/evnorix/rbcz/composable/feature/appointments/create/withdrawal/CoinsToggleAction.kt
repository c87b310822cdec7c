/*
 * Inverts the held coins-open state on each call, working as a reusable toggle callback.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.runtime.MutableState

internal class CoinsToggleAction(private val isCoinsOpen: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isCoinsOpen.value = !isCoinsOpen.value
    }
}
