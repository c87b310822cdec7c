package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.SaveMarketingConsentRequest
import com.evnorix.rbcz.data.mch.model.response.GetConsentResponse
import com.evnorix.rbcz.network.MchApi

/**
 * Every call goes straight to MchApi and is wrapped by toRepositoryResponse, with nothing cached
 * or retried here. A null ids list is passed through unchanged.
 */
class ConsentsRepositoryImpl(private val api: MchApi) : ConsentsRepository {

    /**
     * Get consent(s).
     *
     * @param clientId      Id of client to get consent of.
     * @param ids           It's used to filter results by consent ids. (optional)
     * @return GetConsentResponse
     */
    override suspend fun getConsentsByIds(
        clientId: Long,
        ids: List<String>?,
        pageId: PageId
    ): RepositoryResponse<GetConsentResponse> = api.getConsentsByIds(clientId, ids, pageId).toRepositoryResponse()

    /**
     * Save marketing consent.
     *
     * @param clientId              Id of client whose consent is saved.
     * @return GetConsentResponse
     */
    override suspend fun getConsent(clientId: Long, pageId: PageId): RepositoryResponse<GetConsentResponse> = api.saveMarketingConsent(
            SaveMarketingConsentRequest(clientId), pageId)
            .toRepositoryResponse()
}
