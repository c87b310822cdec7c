/*
 * A suspendable effect block that requests focus on the held FocusRequester only while the shared
 * edit-mode state reports edit mode; otherwise it does nothing.
 */
package com.evnorix.rbcz.composable.feature.paymentlimits

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

private class PaymentLimitFocusEffect(
    private val focusRequester: FocusRequester,
    private val editMode: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (editMode.isEditMode()) {
            // requestFocus expects the requester to be attached to a focusable node by the time
            // this runs.
            focusRequester.requestFocus()
        }
    }
}
