/*
 * Holds a left and right amount with their currency codes, and any of these fields may be null.
 */
package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.math.BigDecimal

class ConversionInfoUsedRateResponse(
        val leftValue: BigDecimal?,
        val rightValue: BigDecimal?,
        val leftCurrency: String?,
        val rightCurrency: String?
) : Serializable
