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
     * @param sessionToken Offer ID
     * @param clientId Client ID
     * @param pageId Page ID for request context
     * @return Offer details
     */
    @Throws(RequestException::class)
    suspend fun getOffer(sessionToken: String, clientId: Long, pageId: PageId): RepositoryResponse<Offer>?

    /**
     * Tells the server not to show the offer to the client again.
     *
     * @param offerId ID of the offer to hide
     * @param clientId ID of the client
     * @param pageId Page ID for request context
     */
    @Throws(RequestException::class)
    suspend fun doNotShowOffer(offerId: String, clientId: Long, pageId: PageId): RepositoryResponse<Unit>?

    /**
     * Checks if there are any available offers for a client.
     *
     * @param clientId ID of the client to check offers for
     * @param pageId Page ID for request context
     * @return true if there are available offers, false otherwise
     */
    suspend fun hasOffers(clientId: Long, pageId: PageId): Boolean
}
