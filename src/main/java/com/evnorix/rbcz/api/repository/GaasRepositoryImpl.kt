/*
 * Builds the token request from the caller's arguments and sends it through MchApi, then converts
 * the reply with toRepositoryResponse; the class holds no state besides the api.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.MchGaasAuthIssueTokenRequest
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthIssueTokenResponse
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.network.MchApi

class GaasRepositoryImpl(
    private val api: MchApi
) : GaasRepository {

    @Throws(RequestException::class)
    override suspend fun issueToken(
        applicationId: String?,
        mobileSessionId: String?,
        nonce: String?,
        clientSignature: String,
        pageId: PageId
    ): RepositoryResponse<MchGaasAuthIssueTokenResponse> {
        // Session token, nonce, public key, then the client id (a Java constructor: positional).
        val request = MchGaasAuthIssueTokenRequest(mobileSessionId, nonce, clientSignature, applicationId)
        // The nullable session id, nonce and applicationId go into the request as given;
        // applicationId is the first parameter here but the last constructor argument.
        return api.issueGaasAuthToken(payload = request, pageId = pageId).toRepositoryResponse()
    }
}
