package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * The client's answers to an insurance offer's meeting questions.
 */
data class InsuranceMeetingProtocolRequestBody(
    val offerId: String,
    val mppAnswers: List<InsuranceAnswer>
) : Serializable
