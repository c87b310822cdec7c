/*
 * Each call returns a fresh MutableState<Boolean> that starts at false, so callers never share one
 * flag.
 */
package com.evnorix.rbcz.composable.feature.appointments.create

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object NewAppointmentCommonPageShowCloseDialog : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(value = false)
    }

}
