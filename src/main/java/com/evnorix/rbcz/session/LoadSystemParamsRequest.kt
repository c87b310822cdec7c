/*
 * Fetches system parameters for the given id token and page by delegating directly to mtRepository
 * and returning its response.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.SystemParamsResponse

internal suspend fun SessionManager.requestSystemParams(
    idToken: String,
    pageId: PageId
): RepositoryResponse<SystemParamsResponse> {
    return mtRepository.getSystemParams(idToken, pageId)
}
