package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * A reference the bank's request bodies send as an object holding only the id of an existing
 * record (a contact, an address, a customer).
 */
data class IdObject(
    val id: String,
) : Serializable
