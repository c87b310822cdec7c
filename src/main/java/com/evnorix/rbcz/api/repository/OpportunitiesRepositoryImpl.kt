package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.OpportunityOfferCreateRequestBody
import com.evnorix.rbcz.data.mch.model.request.banners.OpportunityOfferUpdateRequestBody
import com.evnorix.rbcz.data.mch.model.response.OpportunityOfferCreateResponse
import com.evnorix.rbcz.network.MchApi

/**
 * @see OpportunitiesRepository
 *
 * @param api [MchApi] implementation to access network requests
 */
class OpportunitiesRepositoryImpl(private val api: MchApi) : OpportunitiesRepository {

    override suspend fun updateOpportunityOffer(
        clientId: Long,
        opportunityId: Long,
        phone: String?,
        email: String?,
        pageId: PageId
    ): RepositoryResponse<Unit> {
        // phone and email are both String? and may be null. They go into the body unchanged, so
        // their order matters too.
        val body = OpportunityOfferUpdateRequestBody(clientId, opportunityId, phone, email)
        return api.updateOpportunityOffer(body, pageId).toRepositoryResponse()
    }

    override suspend fun createOpportunityOffer(
        clientId: Long,
        comment: String?,
        status: String?,
        type: String?,
        value: String?,
        reason: String?,
        pageId: PageId
    ): RepositoryResponse<OpportunityOfferCreateResponse> {
        // The argument order must follow OpportunityOfferCreateRequestBody. The five String?
        // values share a type, so a swap still compiles.
        val body = OpportunityOfferCreateRequestBody(clientId, comment, status, type, value, reason)
        return api.createOpportunityOffer(body, pageId).toRepositoryResponse()
    }
}
