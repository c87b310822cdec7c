/*
 * Callback object that, when invoked, writes false into the Compose MutableState it was built
 * with, so readers recompose.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.appointment

import androidx.compose.runtime.MutableState

internal class ShowDialogFalseAction(private val showDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = false
    }
}
