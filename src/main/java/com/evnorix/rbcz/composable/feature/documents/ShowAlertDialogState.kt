/*
 * Creates an observable flag for showing the alert dialog when invoked.
 */
package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class ShowAlertDialogState : () -> MutableState<Boolean> {

    /**
     * Each call returns a new flag that starts as false.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf<Boolean>(false)
}
