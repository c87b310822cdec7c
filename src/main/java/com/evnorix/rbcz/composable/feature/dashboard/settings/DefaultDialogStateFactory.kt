package com.evnorix.rbcz.composable.feature.dashboard.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates the initial, hidden visibility state of the reset-to-default dialog.
 */
internal object DefaultDialogStateFactory : () -> MutableState<Boolean> {
    /**
     * Each call returns a fresh state set to false, so the dialog starts hidden.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
