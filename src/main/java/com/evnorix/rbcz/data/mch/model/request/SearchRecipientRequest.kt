package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Looks up one saved recipient of the client by name, account number and bank code.
 */
class SearchRecipientRequest(
    val clientId: Long,
    val name: String?,
    val accountNumber: String?,
    val bankCode: String?,
) : Serializable {
    companion object {
        fun create(clientId: Long, name: String?, accountNumber: String?, bankCode: String?) =
            SearchRecipientRequest(clientId, name, accountNumber, bankCode)
    }
}
