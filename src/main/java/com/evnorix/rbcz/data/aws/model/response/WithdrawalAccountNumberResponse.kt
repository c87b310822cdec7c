package com.evnorix.rbcz.data.aws.model.response

/** The account of a withdrawal in parts: prefix, number, bank code, and its currency. */
data class WithdrawalAccountNumberResponse(
    val numberPart1: String?,
    val numberPart2: String?,
    val bankCode: String?,
    val currencyCode: String?
)
