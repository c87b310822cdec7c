package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.RstsTransaction
import java.io.Serializable

/**
 * Server model: the building saving's transactions.
 */
data class RstsTransactionsResponse(
    val data: List<RstsTransaction> = emptyList()
) : Serializable
