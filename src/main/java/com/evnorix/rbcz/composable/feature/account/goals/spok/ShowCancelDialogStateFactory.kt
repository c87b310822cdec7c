/*
 * Creates a new observable flag for the cancel dialog, starting hidden (false), each time it is
 * invoked.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ShowCancelDialogStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(
            false
        )
    }
}
