/*
 * Forwards each PnM payment operation to MchApi as one suspend call and converts the raw result
 * into a RepositoryResponse with toRepositoryResponse. No state is held between calls, so the
 * methods can be called in any order. Each call passes its PageId straight through.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CreatePnmRequest
import com.evnorix.rbcz.data.mch.model.response.CreatePnmResponse
import com.evnorix.rbcz.data.mch.model.response.PnmCheckPaymentsCountersResponse
import com.evnorix.rbcz.data.mch.model.response.PnmSuggestAccountResponse
import com.evnorix.rbcz.data.mch.model.response.PnmSuggestActivePhoneNumbersRequest
import com.evnorix.rbcz.data.mch.model.response.PnmSuggestActivePhoneNumbersResponse
import com.evnorix.rbcz.network.MchApi

/**
 * API repository implementation for PnM.
 */
class PaymentsPnmRepositoryImpl(
    private val mchApi: MchApi
) : PaymentsPnmRepository {

    override suspend fun checkPaymentsCounters(
        accountId: Long, id: PageId
    ): RepositoryResponse<PnmCheckPaymentsCountersResponse> =
        mchApi.getPnmPaymentsCounters(accountId, id).toRepositoryResponse()

    /**
     * The phone list is wrapped in a PnmSuggestActivePhoneNumbersRequest, and accountId is passed
     * to the API before customerId, the reverse of this method's own parameter order.
     */
    override suspend fun suggestActivePhoneNumbers(
        customerId: Long, accountId: Long, phoneNumbers: List<String>, id: PageId
    ): RepositoryResponse<PnmSuggestActivePhoneNumbersResponse> =
        mchApi.suggestActivePnmPhoneNumbers(accountId, customerId, PnmSuggestActivePhoneNumbersRequest(phoneNumbers), id).toRepositoryResponse()

    /**
     * The caller's request is passed to the API as given, with no checks here.
     */
    override suspend fun createPnm(
        request: CreatePnmRequest, id: PageId
    ): RepositoryResponse<CreatePnmResponse> =
        mchApi.createPnmPayment(request, id).toRepositoryResponse()

    /**
     * As with phone suggestions, the API receives accountId before customerId, and the input is
     * passed unchanged.
     */
    override suspend fun suggestAccount(
        customerId: Long, accountId: Long, input: String, id: PageId
    ): RepositoryResponse<PnmSuggestAccountResponse> =
        mchApi.suggestPnmAccount(accountId, customerId, input, id).toRepositoryResponse()
}
