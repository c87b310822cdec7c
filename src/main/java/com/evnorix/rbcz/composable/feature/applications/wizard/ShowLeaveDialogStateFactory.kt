/*
 * Factory for a Compose Boolean state that starts as false. Each call returns a new, independent
 * state.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowLeaveDialogStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
