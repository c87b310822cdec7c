/*
 * Completes a certification that needs a signed confirmation: the challenge from the initialize
 * response goes through the injected sign function, and the result is sent to the repository with
 * the response's final step id inside repositoryRequest, which yields a RepositoryResponse.
 */
package com.evnorix.rbcz.composable.feature.certification.usecase

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CertificationsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.CertificationsInitializeResponse
import com.evnorix.rbcz.utils.repositoryRequest
import javax.inject.Inject

class FinalizeConfirmationCertification @Inject constructor(
    private val repository: CertificationsRepository,
    private val sign: (challenge: String?) -> String?,
) {
    suspend operator fun invoke(
        actualClientId: Long,
        response: CertificationsInitializeResponse,
        pageId: PageId,
    ): RepositoryResponse<CertificationsFinalizeResponse> {
        // let runs even on a null challenge, so sign receives null when info or its challenge is
        // missing.
        val signedChallenge = response.info?.confirmationChallenge.let(sign)
        // Throws before any request is made if the initialize response has no final step id.
        val finalStepId = response.finalStepId!!

        return repositoryRequest {
            // A null signature from sign is sent as an empty string.
            repository.finalizeCertificationWithDetails(
                actualClientId,
                finalStepId,
                signedChallenge ?: "",
                pageId,
            )
        }
    }
}
