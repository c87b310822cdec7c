package com.evnorix.rbcz.api.model.appointments

import java.io.Serializable
import java.math.BigDecimal

/**
 * A cash withdrawal booked at a branch, as the detail shows it: the texts are formatted by the
 * converter from the server's detail.
 */
data class WithdrawalDetailModel(
    val withdrawalId: String = "",
    val branch: Branch? = null,
    val accountNumber: String? = null,
    val accountNumberCurrency: String? = null,
    val accountFriendlyName: String? = null,
    val cancelPossibilityStatus: CancelPossibilityStatus? = null,
    val lastPossibleCancelDateText: String? = null,
    val lastPossibleCancelTimeText: String? = null,
    val nominalValuesText: String? = null,
    val approxTotalValue: BigDecimal? = null,
    val currency: String? = null,
    val approxTotalValueText: String? = null,
    val monthText: String? = null,
    val timeText: String? = null,
) : Serializable

/** Whether the client may still cancel the withdrawal. */
enum class CancelPossibilityStatus {
    CANCEL_OK,
    CANCEL_ERROR,
    DONE,
}
