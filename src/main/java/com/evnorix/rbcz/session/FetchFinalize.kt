/*
 * Finalizes an authentication request by its ID in one repository call.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthFinalizeResponse

internal suspend fun fetchFinalize(
    sessionManager: SessionManager,
    authReqId: String
): RepositoryResponse<MchGaasAuthFinalizeResponse> {
    // Returns the response unchanged, with the request made under PageId.APP_LOGIN.
    return sessionManager.getMtRepository().authFinalize(authReqId, PageId.APP_LOGIN)
}
