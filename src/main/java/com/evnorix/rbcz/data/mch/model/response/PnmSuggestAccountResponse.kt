package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model: the account registered to a phone number for payments to a mobile; the fields are
 * the ones the app reads.
 */
data class PnmSuggestAccountResponse(
    /** The name of the account holder; null when the bank does not disclose it. */
    val accountName: String? = null,
    /** Whether the phone number leads to a verified account. */
    val verifiedAccount: Boolean? = null,
) : Serializable
