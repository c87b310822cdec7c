package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.request.Amount
import java.io.Serializable

/**
 * Server model: one insurance a loan may be arranged with, by its product code and its fee.
 */
class ApplicationInsurance(
    val productCode: String = "",
    val insuranceFee: Amount = Amount(null, null),
) : Serializable
