package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Asks for the loan's repayment (amortization) plan as of the given date, for the client.
 */
class LoanAmortizationScheduleRequestBody(
    val clientId: Long,
    val date: String,
) : Serializable
