package com.evnorix.rbcz.data.aws.model.request

/**
 * The account a withdrawal is taken from, in the parts of WithdrawalAccountNumberResponse, with the
 * client's reference.
 */
data class WithdrawalAccountNumberRequest(
    val numberPart1: String?,
    val numberPart2: String?,
    val bankCode: String?,
    val reference: String? = null
)
