package com.evnorix.rbcz.data.mch.model.response

/**
 * A savings product offered to an account: its notice periods and currencies.
 */
data class SavingProduct(
    val productCode: String,
    val noticePeriods: List<String>,
    val currencies: List<Currency>
) {
    data class Currency(val currencyCode: String)
}
