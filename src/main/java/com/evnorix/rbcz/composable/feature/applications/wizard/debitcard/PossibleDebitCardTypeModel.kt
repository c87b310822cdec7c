package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import java.io.Serializable
import java.math.BigDecimal

/**
 * A debit card type the client can choose: its code and name (from the bank's catalogue), the
 * picture, the benefit texts, the monthly fee and how many cards of the package are free.
 */
data class PossibleDebitCardTypeModel(
    val typeCode: String,
    val typeName: String,
    val bannerUrl: String?,
    val benefits: List<String>,
    val monthlyFee: BigDecimal?,
    val freeCards: Int,
) : Serializable {
    /** The line shown under the card type's label: its name. */
    val subtitle: String get() = typeName
}
