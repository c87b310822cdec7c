package com.evnorix.rbcz.data.mch.model.request.applications

import java.io.Serializable

/** The offer parameters a non-purpose loan application sends: the chosen number of instalments. */
data class LoanOfferParamsInstalmentRequestBody(
    val instalmentNumber: Int,
) : Serializable
