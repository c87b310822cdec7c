package com.evnorix.rbcz.api.model.certification

/**
 * Outcome of the AuthHub initialize step.
 */
sealed class AuthHubInitializeCertificationState {
    data class Success(val response: AuthHubInitializeCertificationModel) : AuthHubInitializeCertificationState()
    data class Failure(val exception: Throwable?) : AuthHubInitializeCertificationState()
}
