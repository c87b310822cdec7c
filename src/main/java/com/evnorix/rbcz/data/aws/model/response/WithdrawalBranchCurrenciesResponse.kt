package com.evnorix.rbcz.data.aws.model.response

/** The currencies a branch pays out, each with its name in Czech and English. */
data class WithdrawalBranchCurrenciesResponse(
    val supportedCurrencies: List<WithdrawalBranchCurrencyResponse>?
)

/** One currency a branch pays out. */
data class WithdrawalBranchCurrencyResponse(
    val currency: String?,
    val texts: WithdrawalCurrencyTextsResponse?
)

/** A currency's name per language. */
data class WithdrawalCurrencyTextsResponse(
    val cs: String?,
    val en: String?
)
