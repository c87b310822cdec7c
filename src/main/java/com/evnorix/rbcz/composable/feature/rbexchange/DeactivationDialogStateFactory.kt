/*
 * Each call returns a new MutableState<Boolean> set to false, not shared between callers.
 */
package com.evnorix.rbcz.composable.feature.rbexchange

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object DeactivationDialogStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
