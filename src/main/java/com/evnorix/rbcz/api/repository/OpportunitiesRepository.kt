/*
 * Declares suspending calls that update an existing opportunity offer's contact details or create
 * a new offer, each sent with a PageId.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.OpportunityOfferCreateResponse
import com.evnorix.rbcz.exc.RequestException
import kotlin.Throws

interface OpportunitiesRepository {

    /**
     * Update takes a nullable phone and email and returns only Unit, unlike create.
     */
    @Throws(RequestException::class)
    suspend fun updateOpportunityOffer(
        clientId: Long,
        opportunityId: Long,
        phone: String?,
        email: String?,
        pageId: PageId
    ): RepositoryResponse<Unit>

    @Throws(RequestException::class)
    suspend fun createOpportunityOffer(
        clientId: Long,
        comment: String?,
        status: String?,
        type: String?,
        value: String?,
        reason: String?,
        pageId: PageId
    ): RepositoryResponse<OpportunityOfferCreateResponse>
}
