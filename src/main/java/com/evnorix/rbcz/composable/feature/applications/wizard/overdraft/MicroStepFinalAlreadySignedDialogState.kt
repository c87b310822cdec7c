/*
 * Each invocation creates a new Compose MutableState<Boolean> that starts as false.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object MicroStepFinalAlreadySignedDialogState : () -> MutableState<Boolean> {
    override operator fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
