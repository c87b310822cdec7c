/*
 * Implements the auth repository by passing each call straight to the MCH API and converting the
 * raw API response into a RepositoryResponse with toRepositoryResponse.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.ChangePinRequestBody
import com.evnorix.rbcz.data.mch.model.response.LogoutResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.MchApi

class AuthRepositoryImpl(
        private val api: MchApi
) : AuthRepository {

    override suspend fun logout(id: PageId): RepositoryResponse<LogoutResponse> {
        val response = api.logout(id = id)
        return response.toRepositoryResponse()
    }

    /**
     * The transaction id comes from the changeSpbPin endpoint, so calling this sends the client id
     * and PIN in a change-PIN request body rather than only reading an id.
     */
    override suspend fun fetchTransactionId(
            clientId: Long,
            pin: String,
            id: PageId
    ): RepositoryResponse<out TransactionIdResponse> {
        val body = ChangePinRequestBody(clientId = clientId, pin = pin)
        val response = api.changeSpbPin(requestBody = body, cPage = id)
        return response.toRepositoryResponse()
    }
}
