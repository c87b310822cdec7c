/*
 * A singleton factory that returns a new Compose MutableState<Boolean>, starting at false, on
 * every invocation.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object LeaveDialogStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
