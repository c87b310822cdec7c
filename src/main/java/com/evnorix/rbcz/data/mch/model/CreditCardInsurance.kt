package com.evnorix.rbcz.data.mch.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model: an insurance of a credit card, arranged or offered.
 */
data class CreditCardInsurance(
    val type: String = "",
    val arranged: Boolean = false,
    val variantId: String? = null,
    val price: BigDecimal? = null,
    val consents: List<String>? = null,
) : Serializable
