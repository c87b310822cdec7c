package com.evnorix.rbcz.composable.feature.certification.usecase

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.CertificationsInitializeResponse

/**
 * The shared confirmation step: prepares and initializes the certification of the packages the
 * caller supplies, then either finishes it at once by signing the challenge with the session key
 * (confirmation method) or hands the initialized certification back for the mobile-token (PIN)
 * step, which [FinalizeMTokenCertification] finishes.
 */
class CertificationUseCase(
    private val prepareAndInitializeCertification: PrepareAndInitializeCertification,
    private val finalizeConfirmationCertification: FinalizeConfirmationCertification,
) {

    sealed class CertificationResult {
        /** Finished by the confirmation method; the server's answer per package. */
        data class ConfirmationCertificationResponse(val response: CertificationsFinalizeResponse) : CertificationResult()

        /** Initialized; the user must confirm it with the mobile token (PIN or biometrics). */
        data class MTokenCertificationResponse(val response: CertificationsInitializeResponse) : CertificationResult()

        /** Any step failed. */
        data class Error(val exception: Throwable?) : CertificationResult()
    }

    suspend fun certify(
        packageIds: suspend () -> Array<String>,
        clientId: Long,
        pageId: PageId,
        method: String? = null,
    ): CertificationResult {
        val initialized = prepareAndInitializeCertification(clientId, packageIds(), pageId, method)
        val response = when (initialized) {
            is RepositoryResponse.Success -> initialized.response
            is RepositoryResponse.Failure -> return CertificationResult.Error(initialized.exception)
            else -> return CertificationResult.Error(null)
        }
        // Only a certification the server initialized with a challenge can be confirmed by the
        // session key; any other one waits for the mobile token.
        if (response.info?.confirmationChallenge == null) {
            return CertificationResult.MTokenCertificationResponse(response)
        }
        return when (val finalized = finalizeConfirmationCertification(clientId, response, pageId)) {
            is RepositoryResponse.Success -> CertificationResult.ConfirmationCertificationResponse(finalized.response)
            is RepositoryResponse.Failure -> CertificationResult.Error(finalized.exception)
            else -> CertificationResult.Error(null)
        }
    }
}
