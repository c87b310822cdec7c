/*
 * Contract for fetching airport lounge data for a given language and card type.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.AirportLoungeResponse
import com.evnorix.rbcz.exc.RequestException

interface AirportLoungeRepository {

    /**
     * Failures are declared as RequestException.
     */
    @Throws(RequestException::class)
    suspend fun getAirportLounges(language: String, cardType: String): RepositoryResponse<AirportLoungeResponse>
}
