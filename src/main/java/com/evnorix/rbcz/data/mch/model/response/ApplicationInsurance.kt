package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.request.Amount
import java.io.Serializable

/**
 * Server model passed through as a whole; the summary reads the payment insurance's fee from it.
 */
class ApplicationInsurance(
    val insuranceFee: Amount? = null,
) : Serializable
