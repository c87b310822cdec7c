package com.evnorix.rbcz.data.mch.model.response

/**
 * Server model of a branch address; the fields are the ones the app reads.
 */
data class OfferAddressResponse(
    val street: String? = null,
    val city: String = "",
    val zipCode: String = "",
)
