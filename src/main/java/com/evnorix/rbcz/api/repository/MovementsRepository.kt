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
     *
     * @param id Transaction ID
     * @param clientId Client ID
     * @param pageId Page ID for request context
     * @return Transaction details
     */
    @Throws(RequestException::class)
    suspend fun getTransaction(id: String, clientId: Long, pageId: PageId): RepositoryResponse<Transaction>?

    /**
     * Lists DPO transactions for an account.
     *
     * @param clientId Client ID
     * @param accountId Account ID
     * @param filter Filter criteria
     * @param pageId Page ID for request context
     * @return List of DPO transactions
     */
    @Throws(RequestException::class)
    suspend fun listDpoTransactions(clientId: Long, accountId: Long, filter: String, pageId: PageId): RepositoryResponse<TransactionDpoListResponse>?

    /**
     * Searches for transactions with filtering options.
     *
     * @param clientId Client ID
     * @param accountId Account ID
     * @param filter Filter criteria
     * @param dateFrom Optional start date for date range filter
     * @param dateTo Optional end date for date range filter
     * @param amountFrom Optional minimum amount filter
     * @param amountTo Optional maximum amount filter
     * @param currency Optional currency filter
     * @param categoryId Optional category filter
     * @param variableSymbol Optional variable symbol filter
     * @param constantSymbol Optional constant symbol filter
     * @param specificSymbol Optional specific symbol filter
     * @param counterpartyAccount Optional counterparty account filter
     * @param counterpartyBankCode Optional counterparty bank code filter
     * @param counterpartyName Optional counterparty name filter
     * @param description Optional description filter
     * @param limit Maximum number of results to return
     * @param offset Pagination offset
     * @param sort Optional sort criteria
     * @param dataSourceFilterId ID of the data source filter
     * @param effectDate Optional effect date for the search
     * @param extended Extended search flag
     * @param pageId Page ID for request context
     * @return Search results
     */
    @Throws(RequestException::class)
    suspend fun searchTransactions(
        clientId: Long,
        accountId: Long,
        filter: String,
        dateFrom: LocalDate? = null,
        dateTo: LocalDate? = null,
        amountFrom: BigDecimal? = null,
        amountTo: BigDecimal? = null,
        currency: String? = null,
        categoryId: Long? = null,
        variableSymbol: String? = null,
        constantSymbol: String? = null,
        specificSymbol: String? = null,
        counterpartyAccount: String? = null,
        counterpartyBankCode: String? = null,
        counterpartyName: String? = null,
        description: String? = null,
        limit: Int,
        offset: Long,
        sort: String? = null,
        dataSourceFilterId: String,
        effectDate: String? = null,
        extended: Boolean = false,
        pageId: PageId
    ): RepositoryResponse<TransactionDpoListResponse>?

    /**
     * Searches for transactions with filtering options.
     *
     * @param clientId Client ID
     * @param accountId Account ID
     * @param filter Filter criteria
     * @param dateFrom Optional start date for date range filter
     * @param dateTo Optional end date for date range filter
     * @param amountFrom Optional minimum amount filter
     * @param amountTo Optional maximum amount filter
     * @param currency Optional currency filter
     * @param categoryId Optional category filter
     * @param variableSymbol Optional variable symbol filter
     * @param constantSymbol Optional constant symbol filter
     * @param specificSymbol Optional specific symbol filter
     * @param counterpartyAccount Optional counterparty account filter
     * @param counterpartyBankCode Optional counterparty bank code filter
     * @param counterpartyName Optional counterparty name filter
     * @param description Optional description filter
     * @param limit Maximum number of results to return
     * @param offset Pagination offset
     * @param sort Optional sort criteria
     * @param dataSourceFilterId ID of the data source filter
     * @param effectDate Optional effect date for the search
     * @param pageId Page ID for request context
     * @return Search results
     */
    @Throws(RequestException::class)
    suspend fun searchTransactionsSimple(
        clientId: Long,
        accountId: Long,
        filter: String,
        dateFrom: LocalDate? = null,
        dateTo: LocalDate? = null,
        amountFrom: BigDecimal? = null,
        amountTo: BigDecimal? = null,
        currency: String? = null,
        categoryId: Long? = null,
        variableSymbol: String? = null,
        constantSymbol: String? = null,
        specificSymbol: String? = null,
        counterpartyAccount: String? = null,
        counterpartyBankCode: String? = null,
        counterpartyName: String? = null,
        description: String? = null,
        limit: Int,
        offset: Long,
        sort: String? = null,
        dataSourceFilterId: String,
        effectDate: String? = null,
        pageId: PageId
    ): RepositoryResponse<TransactionDpoListResponse>?

    /**
     * Retrieves the transaction ID.
     *
     * @param GUID Identifier of the transaction
     * @param idx Index/identifier of the transaction
     * @return Response containing the transaction ID
     */
    @Throws(RequestException::class)
    suspend fun getTransactionId(GUID: Long, idx: String): RepositoryResponse<TransactionIdResponse>?

}
