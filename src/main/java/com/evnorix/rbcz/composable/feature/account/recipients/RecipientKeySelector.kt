package com.evnorix.rbcz.composable.feature.account.recipients

import com.evnorix.rbcz.data.mch.model.PaymentRecipient

// Recipient key selector for LazyList
private val RecipientKeySelector: (PaymentRecipient) -> Any =
    { recipient -> recipient.recipientId }
