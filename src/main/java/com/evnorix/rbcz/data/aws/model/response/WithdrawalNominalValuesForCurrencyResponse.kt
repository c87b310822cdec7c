package com.evnorix.rbcz.data.aws.model.response

/** The nominals available per currency. */
data class WithdrawalNominalValuesForCurrencyResponse(
    val currencies: List<WithdrawalNominalCurrencyResponse>?
)

/** One currency and its nominals. */
data class WithdrawalNominalCurrencyResponse(
    val currencyCode: String?,
    val nominals: List<NominalRequestResponse>?
)
