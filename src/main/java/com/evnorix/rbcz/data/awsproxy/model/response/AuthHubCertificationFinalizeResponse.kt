package com.evnorix.rbcz.data.awsproxy.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads.
 */
class AuthHubCertificationFinalizeResponse(
    val success: Boolean? = null,
) : Serializable
