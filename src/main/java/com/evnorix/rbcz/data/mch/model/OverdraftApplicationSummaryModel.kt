package com.evnorix.rbcz.data.mch.model

import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.data.mch.model.response.FloatInterestRate

/**
 * What the overdraft summary step shows: the client, the contacts and the address the application
 * uses, the requested limit, the account the overdraft is set up on and its floating interest rate.
 */
data class OverdraftApplicationSummaryModel(
    override val client: String,
    override val email: String,
    override val phone: String,
    override val amount: Amount,
    override val address: String,
    override val offerAccount: MicroApplicationAccount?,
    val floatInterestRate: FloatInterestRate,
) : MicroApplicationSummaryModel()
