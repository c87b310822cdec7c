/*
 * Singleton factory whose every call returns a new MutableState starting at false, with nothing
 * cached between calls.
 */
package com.evnorix.rbcz.composable.feature.payment.base.picker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SearchModeState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
