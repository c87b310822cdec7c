package com.evnorix.rbcz.data.mch.model

import java.io.Serializable

/**
 * Server model: a contact address of a debit card, by address kind.
 */
class DebitCardContactAddressResponse(
    val fullName: String? = null,
    val street: String? = null,
    val number: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
) : Serializable
