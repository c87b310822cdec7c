/*
 * Declares the contract for transaction and category operations: creating transactions and
 * payments, looking up transaction ids, assigning and listing categories, editing transactions,
 * loading suggestions and fetching category statistics. Every suspend method takes a PageId and
 * wraps its result in RepositoryResponse. Each suspend method also declares RequestException
 * through @Throws, so Java callers see it as a checked exception. clearCache is the only member
 * that is neither suspend nor declared to throw.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.SetTransactionCategoryResponse
import com.evnorix.rbcz.data.mch.model.response.StatisticsCategoriesData
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException

interface PfmRepository {

    /**
     * The out-projected result lets an implementation return a RepositoryResponse of any
     * TransactionIdResponse subtype; createPayment and getTransactionId share this result shape.
     */
    @Throws(RequestException::class)
    suspend fun createTransaction(clientId: Long, categoryName: String, label: String, pageId: PageId): RepositoryResponse<out TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun createPayment(id: Long, account: String, amount: String, currency: String, pageId: PageId): RepositoryResponse<out TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun getTransactionId(clientId: Long, searchText: String, pageId: PageId): RepositoryResponse<out TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun setTransactionCategory(clientId: Long, transactionId: String, cardRequestId: String?, debitCardCurrency: String?, category: String?, continuously: Boolean, pageId: PageId): RepositoryResponse<SetTransactionCategoryResponse>

    @Throws(RequestException::class)
    suspend fun getTransactionCategories(customerId: Long, isIncome: Boolean, pageId: PageId): RepositoryResponse<out List<TransactionCategory>>

    /**
     * Takes transactionId as a nullable Long, whereas setTransactionCategory takes a String id;
     * both edit methods return no payload beyond the RepositoryResponse itself.
     */
    @Throws(RequestException::class)
    suspend fun editTransaction(customerId: Long, transactionId: Long?, description: String, categoryTitle: String, income: Boolean, requisiteTitle: String?, pageId: PageId): RepositoryResponse<Unit>

    @Throws(RequestException::class)
    suspend fun updateTransaction(customerId: Long, transactionId: Long?, title: String, meccFlag: Boolean, category: String?, pageId: PageId): RepositoryResponse<Unit>

    fun clearCache()

    @Throws(RequestException::class)
    suspend fun loadSuggestions(accountId: Long, customerId: Long, query: String?, flag: Boolean, pageId: PageId): RepositoryResponse<out List<String>>

    /**
     * Both date bounds are nullable strings, and period is a nullable list of categories rather
     * than a date value.
     */
    @Throws(RequestException::class)
    suspend fun getStatisticsCategories(customerId: Long, accountId: Long, dateRangeFrom: String?, dateRangeTo: String?, mode: String, period: List<TransactionCategory>?, pageId: PageId): RepositoryResponse<StatisticsCategoriesData>

}
