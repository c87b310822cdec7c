package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.OffersLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.Offer
import com.evnorix.rbcz.data.mch.model.OfferItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.network.ApiResponse

/**
 * Offers of the MCH server. An offer's id (the wizard's session token) names it in the path.
 */
class OffersRepositoryImpl(
    private val api: MchApi,
    @Suppress("unused") private val localSource: OffersLocalSource
) : OffersRepository {

    override suspend fun getOffers(clientId: Long, pageId: PageId): RepositoryResponse<Array<OfferItem>> =
        api.getOfferItems(clientId, pageId).toRepositoryResponse()

    override suspend fun getOffer(sessionToken: String, clientId: Long, pageId: PageId): RepositoryResponse<Offer> =
        api.getOffer(sessionToken, clientId, pageId).toRepositoryResponse()

    override suspend fun doNotShowOffer(offerId: String, clientId: Long, pageId: PageId): RepositoryResponse<Unit> =
        api.deleteOffer(offerId, clientId, pageId).toRepositoryResponse()

    /**
     * A failed request counts as no offers.
     */
    override suspend fun hasOffers(clientId: Long, pageId: PageId): Boolean =
        !(api.getOfferItems(clientId, pageId) as? ApiResponse.Success)?.response.isNullOrEmpty()
}
