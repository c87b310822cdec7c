package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class IdentityDocument(
    val isIdentityCard: Boolean? = null,
    val isPassport: Boolean? = null,
    val issuerCountry: Boolean? = null,
    val identificationNo: String? = null,
    val issuer: Boolean? = null,
    val validTo: String? = null
) : Serializable
