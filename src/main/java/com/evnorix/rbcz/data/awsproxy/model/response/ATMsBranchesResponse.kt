package com.evnorix.rbcz.data.awsproxy.model.response

/** The places (branches and ATMs) around a point. */
data class ATMsBranchesResponse(
    val list: List<ATMBranchResponse>
)
