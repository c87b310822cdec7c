/*
 * A single suspend call that issues a GAAS auth token from a session id, a nonce and a client
 * signature.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthIssueTokenResponse
import com.evnorix.rbcz.exc.RequestException

interface GaasRepository {
    /**
     * Declared so that Java callers must handle RequestException.
     */
    @Throws(RequestException::class)
    suspend fun issueToken(
        applicationId: String?,
        mobileSessionId: String?,
        nonce: String?,
        clientSignature: String,
        pageId: PageId
    ): RepositoryResponse<MchGaasAuthIssueTokenResponse>
}
