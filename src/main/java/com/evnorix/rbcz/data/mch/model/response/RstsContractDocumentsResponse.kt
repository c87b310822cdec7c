package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model passed through as a whole.
 */
data class RstsContractDocumentsResponse(
    val electricalNegotiations: Boolean = false,
    val documentId: String? = null,
) : Serializable
