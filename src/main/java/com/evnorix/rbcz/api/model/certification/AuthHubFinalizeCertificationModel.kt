package com.evnorix.rbcz.api.model.certification

/**
 * Result of the AuthHub finalize step: the success flag the server returned.
 */
data class AuthHubFinalizeCertificationModel(
    val authHubCertificationResponse: Boolean?,
)
