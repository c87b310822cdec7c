package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/** The client's account (and its currency) a loan application is paid out to or set up on. */
data class LoanApplicationAccount(
    val accountId: Long,
    val currencyId: String,
) : Serializable
