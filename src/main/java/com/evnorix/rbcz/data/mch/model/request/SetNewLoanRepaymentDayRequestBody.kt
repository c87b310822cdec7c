package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Moves the loan's instalment to another day of the month, asked by the client.
 */
class SetNewLoanRepaymentDayRequestBody(
    val clientId: Long,
    val repaymentDay: Int,
) : Serializable
