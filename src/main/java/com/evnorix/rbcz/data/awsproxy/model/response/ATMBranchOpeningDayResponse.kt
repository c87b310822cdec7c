package com.evnorix.rbcz.data.awsproxy.model.response

/**
 * Opening times for a key naming one day or a group of days (workdays, weekend …), which
 * GetATMsBranchesUseCase expands into single days.
 */
data class ATMBranchOpeningDayResponse(
    val openingDays: String?,
    val openingTimes: List<ATMBranchOpeningTimeResponse>
)
