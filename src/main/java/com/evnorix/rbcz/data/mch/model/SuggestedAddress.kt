package com.evnorix.rbcz.data.mch.model

import java.io.Serializable

/**
 * One address suggested by the address register (server model; the fields are the ones the app
 * reads). [number] holds the house number with the orientation number after a slash.
 */
data class SuggestedAddress(
    val street: String? = null,
    val number: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val formattedAddress: String? = null,
) : Serializable {
    /** The suggestion as a contact address for [addressee]. */
    fun toAddress(addressee: String?): Address = Address(addressee, street, number, city, postalCode)
}
