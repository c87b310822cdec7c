package com.evnorix.rbcz.data.mch.model

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class PaymentRecipient(
    val merchant: Merchant? = null,
    val initial: String? = null,
    val nameOrDefaultOrAccountNumber: Int? = null,
    val recipient: String? = null,
    val firstLetter: String? = null,
    val recipientId: Long? = null,
    val account: BankAccountNumber,
    val nameOrDefault: String? = null
) : Serializable
