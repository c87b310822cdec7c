package com.evnorix.rbcz.data.awsproxy.model.request

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class AuthHubCertificationInitializeRequest(
    val clientId: Long? = null,
    val phone: String? = null,
    val email: String? = null,
    val middleName: String? = null,
    val locale: String? = null
) : Serializable
