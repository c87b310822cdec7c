/*
 * Function object that creates a new Compose state flag, false by default, on every call.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ShowAlertDialogState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
