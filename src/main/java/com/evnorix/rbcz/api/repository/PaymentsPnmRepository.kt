/*
 * Declares suspending PNM payment calls: checking a client's payment counters, suggesting active
 * phone numbers or an account for one number, and creating a PNM. Each call takes a PageId and
 * returns a RepositoryResponse.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CreatePnmRequest
import com.evnorix.rbcz.data.mch.model.response.CreatePnmResponse
import com.evnorix.rbcz.data.mch.model.response.PnmCheckPaymentsCountersResponse
import com.evnorix.rbcz.data.mch.model.response.PnmSuggestAccountResponse
import com.evnorix.rbcz.data.mch.model.response.PnmSuggestActivePhoneNumbersResponse
import com.evnorix.rbcz.exc.RequestException
import kotlin.Throws

interface PaymentsPnmRepository {
    @Throws(RequestException::class)
    suspend fun checkPaymentsCounters(
        clientId: Long,
        pageId: PageId
    ): RepositoryResponse<PnmCheckPaymentsCountersResponse>

    /**
     * Takes a whole list of phone numbers, while suggestAccount below takes a single one.
     */
    @Throws(RequestException::class)
    suspend fun suggestActivePhoneNumbers(
        clientId: Long,
        accountId: Long,
        phoneNumbers: List<String>,
        pageId: PageId
    ): RepositoryResponse<PnmSuggestActivePhoneNumbersResponse>

    /**
     * Only createPnm takes a prebuilt request object rather than separate ids.
     */
    @Throws(RequestException::class)
    suspend fun createPnm(
        request: CreatePnmRequest,
        pageId: PageId
    ): RepositoryResponse<CreatePnmResponse>

    @Throws(RequestException::class)
    suspend fun suggestAccount(
        clientId: Long,
        accountId: Long,
        phoneNumber: String,
        pageId: PageId
    ): RepositoryResponse<PnmSuggestAccountResponse>
}
