/*
 * Declares suspendable MCH lookups; every method takes a PageId as its last argument and returns
 * its payload wrapped in RepositoryResponse.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.ClientsResponse

/**
 * Plain MCH lookups: clients, debit cards, a loan, the minimal alert amounts and the accounts a
 * mandate may use.
 */
interface MchRepository {
    suspend fun loadClients(id: PageId): RepositoryResponse<ClientsResponse>

    suspend fun loadDebitCards(clientId: Long, id: PageId): RepositoryResponse<List<DebitCard>>

    /**
     * The loan is identified by product id, contract number and numeric loan id together.
     */
    suspend fun getLoanDetail(productId: String, contractNumber: String, loanId: Long, id: PageId): RepositoryResponse<Loan>

    /**
     * The result is a map from string keys to catalog texts rather than a single amount.
     */
    suspend fun loadMinimalAlertAmount(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    suspend fun getSuggestMandateAccounts(clientId: Long, isAlternate: Boolean, id: PageId): RepositoryResponse<Array<Account>>
}
