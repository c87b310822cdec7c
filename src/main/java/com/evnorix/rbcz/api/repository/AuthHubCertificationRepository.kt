/*
 * Declares the repository contract for AuthHub certification. An initialize call takes the
 * person's names and a finalize call takes CertData. Both are keyed by account id, reference and
 * PageId, and both return a RepositoryResponse.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.awsproxy.model.request.CertData
import com.evnorix.rbcz.data.awsproxy.model.response.AuthHubCertificationFinalizeResponse
import com.evnorix.rbcz.data.awsproxy.model.response.AuthHubCertificationInitializeResponse
import com.evnorix.rbcz.data.mch.model.PageId

interface AuthHubCertificationRepository {

    /**
     * middleName is the only nullable name parameter, so it may be omitted.
     */
    suspend fun initializeCertification(accountId: Long, reference: String,
                                        firstName: String, middleName: String?, lastName: String,
                                        id: PageId): RepositoryResponse<AuthHubCertificationInitializeResponse>

    suspend fun finalizeCertification(accountId: Long, reference: String,
                                      certData: CertData,
                                      id: PageId): RepositoryResponse<AuthHubCertificationFinalizeResponse>
}
