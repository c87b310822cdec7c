/*
 * Declares suspend calls for account maintenance: fetching price programs for an account, and
 * creating a transaction that returns a transaction id, either from a price program code or from
 * account details.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.priceprogram.PriceProgramData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException

interface AccountMaintenanceRepository {
    @Throws(RequestException::class)
    suspend fun fetchPricePrograms(
        accountId: Long, clientId: Long, pageId: PageId
    ): RepositoryResponse<List<PriceProgramData>>

    /**
     * Parameter order differs between calls: clientId comes before accountId here, the reverse of
     * fetchPricePrograms, so swapped Long arguments still compile.
     */
    @Throws(RequestException::class)
    suspend fun createTransaction(
        clientId: Long, accountId: Long, priceProgramCode: String, pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * The statements and old account ids are optional.
     */
    @Throws(RequestException::class)
    suspend fun createTransactionWithDetails(
        clientId: Long, accountId: Long, currencyCode: String, accountDetailStatusCode: String,
        isMain: Boolean, statementsAccountId: Long?, oldAccountId: Long?, pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>
}
