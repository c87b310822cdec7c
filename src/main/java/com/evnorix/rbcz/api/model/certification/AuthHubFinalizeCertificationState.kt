package com.evnorix.rbcz.api.model.certification

/**
 * Outcome of the AuthHub finalize step.
 */
sealed class AuthHubFinalizeCertificationState {
    data class Success(val response: AuthHubFinalizeCertificationModel) : AuthHubFinalizeCertificationState()
    data class Failure(val exception: Throwable?) : AuthHubFinalizeCertificationState()
}
