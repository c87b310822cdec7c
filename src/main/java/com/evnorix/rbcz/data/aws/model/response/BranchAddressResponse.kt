package com.evnorix.rbcz.data.aws.model.response

/** A branch's address as the appointment service sends it. */
data class BranchAddressResponse(
    val city: String,
    val streetAndNumber: String,
    val zipCode: String
)
