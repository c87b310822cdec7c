package com.evnorix.rbcz.session

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthFinalizeResponse

/**
 * Issue finalize call response
 *
 * @param authReqId request id from the initial issue request
 */
internal suspend fun SessionManager.finalizeClientCallFinalizeResponse(
  authReqId: String
): RepositoryResponse<MchGaasAuthFinalizeResponse> {
  // Throws NullPointerException when no repository is active, so a session must be set up before
  // finalizing.
  return getActiveMtRepository()!!.authFinalize(
    authReqId,
    PageId.EMPTY,
  )
}
