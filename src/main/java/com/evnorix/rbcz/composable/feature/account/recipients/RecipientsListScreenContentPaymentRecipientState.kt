/*
 * Supplies a new Compose state for a nullable payment recipient, starting as null, each time the
 * object is invoked.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evnorix.rbcz.data.mch.model.PaymentRecipient

internal object RecipientsListScreenContentPaymentRecipientState : () -> MutableState<PaymentRecipient?> {

    override fun invoke(): MutableState<PaymentRecipient?> = mutableStateOf(null)
}
