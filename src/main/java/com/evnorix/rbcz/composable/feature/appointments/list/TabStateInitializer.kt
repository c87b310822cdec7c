/*
 * Supplies the appointments list's starting tab selection as a Compose mutable state holding Open,
 * creating a new state on each call.
 */
package com.evnorix.rbcz.composable.feature.appointments.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object TabStateInitializer: () -> MutableState<AppointmentsListTabType> {

    override fun invoke(): MutableState<AppointmentsListTabType> {


        return mutableStateOf(AppointmentsListTabType.Open)
    }
}
