package com.evnorix.rbcz.data.mch.model

import com.evnorix.rbcz.data.mch.model.request.Amount
import java.io.Serializable

/**
 * Server model: the term deposits the client may open, per currency.
 */
data class TermDepositOfferParams(
    val products: List<TermDepositProduct> = emptyList(),
) : Serializable

/** The term deposits offered in one currency, one variant per deposit type. */
data class TermDepositProduct(
    val currencyId: String? = null,
    val variants: List<TermDepositVariant>? = null,
) : Serializable

/**
 * One deposit type with the periods it can be opened for; a [capitalized] type adds its interest to
 * the deposit itself.
 */
data class TermDepositVariant(
    val type: String,
    val periods: List<TermDepositPeriod> = emptyList(),
    val capitalized: Boolean = false,
) : Serializable

/**
 * A deposit period: [count] times the [frequency] unit (the server's frequency code), the least
 * amount it takes and whether it is longer than a year (its interest is then added to the deposit).
 * The wizard stores the period as it is.
 */
data class TermDepositPeriod(
    val frequency: String,
    val count: Int,
    val minimalAmount: Amount = Amount(null, null),
    val isMoreThenOneYear: Boolean = false,
) : Serializable {
    fun toWizardData(): TermDepositPeriod = copy()
}

/**
 * A deposit type as the wizard offers it: the type code, its name and additional text from the
 * bank's catalogue texts, and the periods it can be opened for.
 */
data class TermDepositTypeModel(
    val type: String,
    val typeText: String?,
    val periods: List<TermDepositPeriod>,
    val additionalText: String?,
    val isCapitalized: Boolean = false,
) : Serializable
