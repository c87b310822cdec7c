package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model: the utilizations drawn from a loan facility, each with the id of the loan it
 * opened.
 */
class LoanFacilityUtilizationResponse(
    val content: List<Utilization>? = null,
) : Serializable {

    class Utilization(
        val loanId: String? = null,
    ) : Serializable
}
