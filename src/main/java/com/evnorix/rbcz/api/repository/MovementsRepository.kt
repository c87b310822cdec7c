package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.Transaction
import com.evnorix.rbcz.data.mch.model.response.TransactionDpoListResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException
import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * Repository for transaction and movement operations through the MCH server.
 *
 * Provides access to transaction data including:
 * - Getting detailed transaction information
 * - Listing DPO transactions
 * - Searching and filtering transactions
 * - Getting transaction IDs
 */
interface MovementsRepository {
    /**
     * Retrieves detailed information about a specific transaction.
     */
    @Throws(RequestException::class)
    suspend fun getTransaction(movementId: String, clientId: Long, id: PageId): RepositoryResponse<Transaction>?

    /**
     * Lists the last month of an account's transactions in one currency.
     */
    @Throws(RequestException::class)
    suspend fun getTransactionDpoList(currentAccountId: Long, clientId: Long, accountCurrency: String, pageId: PageId): RepositoryResponse<TransactionDpoListResponse>?

    /**
     * Searches an account's transactions with filtering options, one page at a time.
     */
    @Throws(RequestException::class)
    suspend fun searchTransactions(
        accountId: Long,
        clientId: Long,
        currencyId: String,
        dateFrom: LocalDate? = null,
        dateTo: LocalDate? = null,
        amountFrom: BigDecimal? = null,
        amountTo: BigDecimal? = null,
        movementDirection: String? = null,
        movementGroup: Long? = null,
        partnerAccountBankCode: String? = null,
        partnerAccountName: String? = null,
        partnerAccountNumberPrefix: String? = null,
        partnerAccountNumber: String? = null,
        description: String? = null,
        fullText: String? = null,
        categories: String? = null,
        pageNumber: Int,
        pageKey: Long,
        sortKey: String? = null,
        orderBy: String,
        levelOfDetail: String? = null,
        co2FootPrintOnly: Boolean = false,
        id: PageId
    ): RepositoryResponse<TransactionDpoListResponse>?

    /**
     * Searches an account's held (not yet booked) transactions with filtering options.
     */
    @Throws(RequestException::class)
    suspend fun searchTransactionsSimple(
        accountId: Long,
        clientId: Long,
        currencyId: String,
        dateFrom: LocalDate? = null,
        dateTo: LocalDate? = null,
        amountFrom: BigDecimal? = null,
        amountTo: BigDecimal? = null,
        movementDirection: String? = null,
        movementGroup: Long? = null,
        partnerAccountBankCode: String? = null,
        partnerAccountName: String? = null,
        partnerAccountNumberPrefix: String? = null,
        partnerAccountNumber: String? = null,
        description: String? = null,
        fullText: String? = null,
        categories: String? = null,
        pageNumber: Int,
        pageKey: Long,
        sortKey: String? = null,
        orderBy: String,
        levelOfDetail: String? = null,
        id: PageId
    ): RepositoryResponse<TransactionDpoListResponse>?

    /**
     * Returns (sends back) the payment of a movement.
     */
    @Throws(RequestException::class)
    suspend fun fetchTransaction(clientId: Long, movementId: String): RepositoryResponse<TransactionIdResponse>

}
