package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.priceprogram.PriceProgramData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException

/**
 * Every call suspends and is declared to throw RequestException, so callers must handle that as
 * well as the returned RepositoryResponse.
 */
interface AccountMaintenanceRepository {
    @Throws(RequestException::class)
    suspend fun fetchPricePrograms(
        id: Long, clientId: Long, pageId: PageId
    ): RepositoryResponse<List<PriceProgramData>>

    @Throws(RequestException::class)
    suspend fun createTransaction(
        accountId: Long, clientId: Long, reference: String, pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * Unlike createTransaction, reference may be null here, and the source saving account and
     * target ids are optional.
     */
    @Throws(RequestException::class)
    suspend fun createTransactionWithDetails(
        accountId: Long, clientId: Long, reference: String?, description: String?,
        urgent: Boolean, fromSavingAccountId: Long?, toId: Long?, pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>
}
