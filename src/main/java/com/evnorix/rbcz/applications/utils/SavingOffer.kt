package com.evnorix.rbcz.applications.utils

import java.io.Serializable
import java.math.BigDecimal

/**
 * One saving account variant the wizard offers: the product and notice period ([offerId]), the
 * period's description, the account currency, the interest [rate], the total with bonus
 * ([amount], absent when the variant has no bonus) and the [note] (the variant's detail link).
 */
data class SavingOffer(
    val productName: String?,
    val offerId: String?,
    val description: String?,
    val currency: String,
    val rate: BigDecimal?,
    val amount: BigDecimal?,
    val note: String?,
) : Serializable {
    fun hasAmount(): Boolean = amount != null
}
