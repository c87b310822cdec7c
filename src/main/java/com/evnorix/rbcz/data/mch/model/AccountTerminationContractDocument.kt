package com.evnorix.rbcz.data.mch.model

import java.io.Serializable

/**
 * Server model passed through as a whole.
 */
data class AccountTerminationContractDocument(
    val transactionId: String? = null,
    val documentId: String? = null,
) : Serializable
