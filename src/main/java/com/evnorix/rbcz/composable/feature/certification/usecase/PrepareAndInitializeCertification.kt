package com.evnorix.rbcz.composable.feature.certification.usecase

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CertificationsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsInitializeResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth

/**
 * Prepares a certification of the given packages and initializes it with the method the server
 * offers (see [GetCertificationMethod]), or with the method the caller names.
 */
class PrepareAndInitializeCertification(
    private val getCertificationMethod: GetCertificationMethod,
    private val repository: CertificationsRepository,
    private val powerAuth: PowerAuth,
) {
    suspend operator fun invoke(
        clientId: Long,
        packageIds: Array<String>,
        pageId: PageId,
        method: String? = null,
    ): RepositoryResponse<CertificationsInitializeResponse> {
        // Initialization runs only after a prepare that came back with a body.
        return when (val prepared = repository.prepareCertification(clientId, packageIds, pageId)) {
            is RepositoryResponse.Success -> repository.initializeCertification(
                clientId,
                prepared.response.certReqId,
                method ?: getCertificationMethod(prepared.response),
                powerAuth.activationId,
                pageId,
            )
            is RepositoryResponse.Failure -> prepared
            else -> RepositoryResponse.EmptySuccess()
        }
    }
}
