/*
 * Fetches push info for idToken and the powerAuth activation id on the APP_LOGIN page, returning
 * the repository response unchanged.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MchPushInfoResponse

private suspend fun SessionManager.requestPushInfoMchPushInfoResponse(
    idToken: String
): RepositoryResponse<MchPushInfoResponse> = mtRepository
    .getPushInfo(
        idToken,
        powerAuth.activationId,
        PageId.APP_LOGIN
    )
