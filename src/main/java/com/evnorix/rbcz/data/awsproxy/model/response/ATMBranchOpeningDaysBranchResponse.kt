package com.evnorix.rbcz.data.awsproxy.model.response

/** The opening days of a branch or of its cash desk. */
data class ATMBranchOpeningDaysBranchResponse(
    val openingDaysList: List<ATMBranchOpeningDayResponse>?
)
