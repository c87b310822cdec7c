package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.util.Date

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class IdentityDocument(
    val isIdentityCard: Boolean = false,
    val isPassport: Boolean = false,
    val issuerCountry: String? = null,
    val identificationNo: String? = null,
    val issuer: String? = null,
    val validTo: Date? = null
) : Serializable
