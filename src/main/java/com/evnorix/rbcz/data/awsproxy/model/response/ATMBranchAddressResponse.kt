package com.evnorix.rbcz.data.awsproxy.model.response

/** A place's address as the branch service sends it. */
data class ATMBranchAddressResponse(
    val streetAndNumber: String?,
    val city: String?,
    val zipcode: String?,
    val country: String?
)
