package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * The client's eligibility for a current account: the three checks, all of which must pass, and
 * the errors of the failed ones.
 */
data class CurrentAccountClientEligibility(
    val cblCheck: Boolean = false,
    val clientEligible: Boolean = false,
    val fatcaCheck: Boolean = false,
    val resultInfo: ResultInfo = ResultInfo()
) : Serializable {

    data class ResultInfo(
        val error: List<Error> = emptyList()
    ) : Serializable

    data class Error(
        val code: String? = null
    ) : Serializable
}
