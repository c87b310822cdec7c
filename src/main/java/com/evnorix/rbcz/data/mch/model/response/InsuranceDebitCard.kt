package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.math.BigDecimal

/**
 * An insurance a debit card type allows: its purpose (travel, guard …) and product codes, the
 * insurer, the price and whether it comes with the card.
 */
data class InsuranceDebitCard(
    val insurancePurposeCode: String,
    val insuranceProductCode: String,
    val insuranceCompany: String? = null,
    val price: BigDecimal? = null,
    val insuranceMandatory: Boolean = false,
) : Serializable
