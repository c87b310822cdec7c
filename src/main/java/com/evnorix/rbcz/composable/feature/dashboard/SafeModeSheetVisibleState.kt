/*
 * Singleton initializer: every invoke creates a separate MutableState<Boolean> that starts as
 * false.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SafeModeSheetVisibleState : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
