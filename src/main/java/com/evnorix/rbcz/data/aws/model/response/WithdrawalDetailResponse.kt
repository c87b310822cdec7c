package com.evnorix.rbcz.data.aws.model.response

import com.evnorix.rbcz.data.aws.model.request.NominalsRequest
import java.math.BigDecimal
import java.util.Date

/**
 * One withdrawal in detail, as convertToWithdrawalDetail reads it. cancelPossibilityStatus is the
 * name of a CancelPossibilityStatus value.
 */
data class WithdrawalDetailResponse(
    val withdrawalId: String,
    val accountNumber: WithdrawalAccountNumberResponse?,
    val friendlyName: String?,
    val cancelPossibilityStatus: String?,
    val lastCancelTime: Date?,
    val currency: String,
    val nominals: List<NominalsRequest>?,
    val amount: BigDecimal,
    val withdrawalDate: Date
)
