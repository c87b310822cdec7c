/*
 * Reads and changes account settings by calling MchApi and wrapping each reply in
 * RepositoryResponse. One method fetches an account's price programs and converts them to
 * PriceProgramData. The other two build a request body, for a price program or a currency folder,
 * and return a TransactionIdResponse. Each method forwards its PageId to the api unchanged, and
 * the only state they share is the api field.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.model.priceprogram.PriceProgramData
import com.evnorix.rbcz.api.model.priceprogram.convertToPricePrograms
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.SetCurrencyFolderRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetPriceProgramRequestBody
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.MchApi

class AccountMaintenanceRepositoryImpl(private val api: MchApi) : AccountMaintenanceRepository {

    override suspend fun fetchPricePrograms(
        accountId: Long,
        clientId: Long,
        id: PageId
    ): RepositoryResponse<List<PriceProgramData>> {
        // The lambda handed to mapToRepositoryResponse passes the api payload to
        // convertToPricePrograms to build the list.
        return api.getAccountPricePrograms(accountId, clientId, id).mapToRepositoryResponse {
            convertToPricePrograms(it)
        }
    }

    override suspend fun createTransaction(
        clientId: Long,
        accountId: Long,
        priceProgramCode: String,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> {
        // This method takes clientId before accountId, the reverse of fetchPricePrograms, so
        // callers must watch the argument order.
        return api.setAccountPriceProgram(
            SetPriceProgramRequestBody(
                clientId,
                accountId,
                priceProgramCode
            ),
            id
        ).toRepositoryResponse()
    }

    override suspend fun createTransactionWithDetails(
        clientId: Long,
        accountId: Long,
        currencyCode: String,
        accountDetailStatusCode: String,
        isMain: Boolean,
        statementsAccountId: Long?,
        oldAccountId: Long?,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> {
        // statementsAccountId and oldAccountId pass through as given, null included.
        return api.setCurrencyFolder(
            SetCurrencyFolderRequestBody(
                clientId,
                accountId,
                currencyCode,
                accountDetailStatusCode,
                isMain,
                statementsAccountId,
                oldAccountId
            ),
            id
        ).toRepositoryResponse()
    }
}
