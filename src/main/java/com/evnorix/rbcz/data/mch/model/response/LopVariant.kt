package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.math.BigDecimal
import java.math.BigInteger

/**
 * One instalment variant of a credit card loan on the phone.
 */
data class LopVariant(
    val variantId: BigInteger? = null,
    val installmentCount: Int? = null,
    val minAmount: BigDecimal? = null,
    val maxAmount: BigDecimal? = null,
    val preferredMinAmount: BigDecimal? = null,
    val preferredMaxAmount: BigDecimal? = null,
    val preferredMinRate: BigDecimal? = null,
    val preferredMaxRate: BigDecimal? = null,
) : Serializable
