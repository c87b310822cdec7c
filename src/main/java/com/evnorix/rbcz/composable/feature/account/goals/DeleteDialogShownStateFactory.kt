/*
 * Factory whose each invocation creates a new MutableState<Boolean> starting at false.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object DeleteDialogShownStateFactory : () -> MutableState<Boolean> {

    override fun invoke() = mutableStateOf(false)
}
