package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class LoanOnPhoneApplicationRequest(
    val customerId: Long? = null,
    val linkId: Long? = null,
    val prodCode: String? = null,
    val interestRate: BigDecimal? = null,
    val fees: BigDecimal? = null,
    val redirectionSortCode: String? = null,
    val offerId: String? = null,
    val redirectDescription: String? = null,
    val redirectAccount: String? = null,
    val addr1: String? = null,
    val addr2: String? = null,
    val addr3: String? = null,
    val installmentCount: Int? = null
) : Serializable
