package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; one page of account statements and whether it is the first or the last page.
 */
data class AccountStatementsResponse(
    val data: List<AccountStatement>? = null,
    val isFirst: Boolean = true,
    val isLast: Boolean = true
) : Serializable
