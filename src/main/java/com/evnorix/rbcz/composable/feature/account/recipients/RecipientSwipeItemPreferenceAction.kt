/*
 * Passes the recipient id and the isPreferred value it was built with to the callback, and raises
 * the feedback state only when that value was false.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.data.mch.model.PaymentRecipient

// Click listener to toggle preference with feedback state
private class RecipientSwipeItemPreferenceAction(
    private val onPreferenceChange: (String, Boolean) -> Unit,
    private val item: PaymentRecipient,
    private val isPreferred: Boolean,
    private val preferenceState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onPreferenceChange(item.recipientId, isPreferred)
        // Unmarking a preferred recipient leaves the feedback state untouched, and nothing here
        // sets it back to false.
        if (!isPreferred) {
            preferenceState.value = true
        }
    }
}
