/*
 * Implements the lounge lookup by passing both arguments unchanged to AwsProxyApi and converting
 * its reply with toRepositoryResponse.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.AirportLoungeResponse
import com.evnorix.rbcz.network.AwsProxyApi

class AirportLoungeRepositoryImpl(private val awsProxyApi: AwsProxyApi) : AirportLoungeRepository {

    /**
     * Each call goes straight to awsProxyApi, with no caching or argument checks.
     */
    override suspend fun getAirportLounges(language: String, cardType: String): RepositoryResponse<AirportLoungeResponse> =
        awsProxyApi.getAirportLounges(language, cardType).toRepositoryResponse()
}
