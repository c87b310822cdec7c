package com.evnorix.rbcz.data.mch.model.response

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class OfferAddressResponse(
    val street: String?,
    val city: String,
    val zipCode: String
)
