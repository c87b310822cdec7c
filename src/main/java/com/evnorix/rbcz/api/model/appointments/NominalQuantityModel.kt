package com.evnorix.rbcz.api.model.appointments

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class NominalQuantityModel(
    val nominal: String? = null,
    val quantity: String? = null
) : Serializable
