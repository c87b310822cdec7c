/*
 * Each call creates a new, independent MutableState<Boolean> set to false, so callers must keep
 * one instance to share it.
 */
package com.evnorix.rbcz.composable.feature.loan.insurance

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object CancelInsuranceDialogState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
