package com.evnorix.rbcz.api.model.certification

/**
 * Outcome of a whole AuthHub confirmation (initialize, then finalize).
 */
sealed class AuthHubConfirmationCertificationState {
    data class Success(val response: AuthHubFinalizeCertificationModel) : AuthHubConfirmationCertificationState()
    data class Failure(val exception: Throwable?) : AuthHubConfirmationCertificationState()
}
