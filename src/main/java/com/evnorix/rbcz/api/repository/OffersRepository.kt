package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Offer
import com.evnorix.rbcz.data.mch.model.OfferItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.exc.RequestException

/**
 * Repository for offer operations through the MCH server.
 *
 * Provides access to offer data including:
 * - Getting available offers for a client
 * - Getting detailed offer information
 * - Accepting offers
 * - Checking offer availability
 */
interface OffersRepository {
    /**
     * Retrieves available offers for a client.
     *
     * @param clientId Client ID
     * @param pageId Page ID for request context
     * @return List of available offers
     */
    @Throws(RequestException::class)
    suspend fun getOffers(clientId: Long, pageId: PageId): RepositoryResponse<Array<OfferItem>>?

    /**
     * Retrieves detailed information about a specific offer.
     *
     * @param id Offer ID
     * @param channel Channel
     * @param pageId Page ID for request context
     * @return Offer details
     */
    @Throws(RequestException::class)
    suspend fun getOffer(id: String, channel: Long, pageId: PageId): RepositoryResponse<Offer>?

    /**
     * Accepts an offer for a client.
     *
     * @param offerId ID of the offer to accept
     * @param clientId ID of the client accepting the offer
     * @param pageId Page ID for request context
     */
    @Throws(RequestException::class)
    suspend fun acceptOffer(offerId: String, clientId: Long, pageId: PageId): RepositoryResponse<Unit>?

    /**
     * Checks if there are any available offers for a client.
     *
     * @param clientId ID of the client to check offers for
     * @param pageId Page ID for request context
     * @return true if there are available offers, false otherwise
     */
    suspend fun hasOffers(clientId: Long, pageId: PageId): Boolean
}
