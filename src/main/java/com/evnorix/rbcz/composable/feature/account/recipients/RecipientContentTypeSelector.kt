package com.evnorix.rbcz.composable.feature.account.recipients

import com.evnorix.rbcz.data.mch.model.PaymentRecipient

// Recipient content type selector for LazyList
private val RecipientContentTypeSelector: (PaymentRecipient) -> Any? =
    { "payment-recipient" } // there is only one type
