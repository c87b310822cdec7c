package com.evnorix.rbcz.data.awsproxy.model.response

import java.io.Serializable

/**
 * Server model; the accounts a saving rule may take the money from.
 */
data class SpokSuggestedAccountsResponse(
    val accounts: List<SpokAccount> = emptyList()
) : Serializable
