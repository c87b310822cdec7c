/*
 * Completes an mToken certification by sending the initialize response's final step id to the
 * repository inside repositoryRequest, with no signature.
 */
package com.evnorix.rbcz.composable.feature.certification.usecase

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CertificationsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.CertificationsInitializeResponse
import com.evnorix.rbcz.utils.repositoryRequest

class FinalizeMTokenCertification(
    private val repository: CertificationsRepository,
) {
    suspend operator fun invoke(
        actualClientId: Long,
        response: CertificationsInitializeResponse,
        pageId: PageId,
    ): RepositoryResponse<CertificationsFinalizeResponse> {
        return repositoryRequest {
            // Unlike the confirmation path, a missing final step id is sent as an empty string
            // instead of throwing, and null is passed for the signature.
            repository.finalizeCertification(
                actualClientId,
                response.finalStepId ?: "",
                null,
                pageId,
            )
        }
    }
}
