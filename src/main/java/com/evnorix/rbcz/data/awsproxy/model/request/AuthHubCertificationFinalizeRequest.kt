package com.evnorix.rbcz.data.awsproxy.model.request

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class AuthHubCertificationFinalizeRequest(
    val token: String? = null,
    val certificationId: Long? = null,
    val certData: CertData? = null
) : Serializable
