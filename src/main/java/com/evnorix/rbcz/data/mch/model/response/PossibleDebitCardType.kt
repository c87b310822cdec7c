package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.math.BigDecimal

/**
 * A debit card type the client can apply for: code, picture, benefit ids (catalogue keys), the
 * monthly fee and package, its limits and e-commerce defaults, and the insurances it allows per
 * insurance group.
 */
data class PossibleDebitCardType(
    val cardTypeCode: String,
    val imageUrl: String? = null,
    val benefitIds: List<Double> = emptyList(),
    val monthlyFeeAmount: BigDecimal? = null,
    val cardPackageId: String? = null,
    val atmLimit: BigDecimal? = null,
    val posLimit: BigDecimal? = null,
    val defaultEcommerceValue: Boolean = false,
    val allowEcommerceChange: Boolean = false,
    val allowedInsurances: Map<String, List<InsuranceDebitCard>>? = null,
) : Serializable
