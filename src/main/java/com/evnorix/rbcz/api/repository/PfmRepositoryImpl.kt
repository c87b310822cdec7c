package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.PfmLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.AddTransactionNoteRequest
import com.evnorix.rbcz.data.mch.model.request.SetTransactionCategoryRequest
import com.evnorix.rbcz.data.mch.model.request.TransactionCategoryCreateRequestBody
import com.evnorix.rbcz.data.mch.model.response.SetTransactionCategoryResponse
import com.evnorix.rbcz.data.mch.model.response.StatisticsCategoriesData
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.MchApi
import org.threeten.bp.LocalDateTime

/**
 * Personal finance: spending categories (kept in localSource until clearCache), transaction notes
 * and category statistics.
 */
class PfmRepositoryImpl(
    private val api: MchApi,
    internal val localSource: PfmLocalSource
) : PfmRepository {

    internal var lastUpdated: LocalDateTime? = null

    /** Creates a custom category with the given name and label. */
    override suspend fun createTransaction(clientId: Long, categoryName: String, label: String, pageId: PageId): RepositoryResponse<out TransactionIdResponse> =
        api.categoryAdd(TransactionCategoryCreateRequestBody(clientId, categoryName, label), pageId).toRepositoryResponse()

    /** Gives the custom category account (its id) the name amount and the label currency. */
    override suspend fun createPayment(id: Long, account: String, amount: String, currency: String, pageId: PageId): RepositoryResponse<out TransactionIdResponse> =
        api.categoryEdit(account, TransactionCategoryCreateRequestBody(id, amount, currency), pageId).toRepositoryResponse()

    /** Deletes the custom category searchText (its id); the transaction id is certified next. */
    override suspend fun getTransactionId(clientId: Long, searchText: String, pageId: PageId): RepositoryResponse<out TransactionIdResponse> =
        api.categoryDelete(searchText, clientId, pageId).toRepositoryResponse()

    override suspend fun setTransactionCategory(
        clientId: Long,
        transactionId: String,
        cardRequestId: String?,
        debitCardCurrency: String?,
        category: String?,
        continuously: Boolean,
        pageId: PageId
    ): RepositoryResponse<SetTransactionCategoryResponse> =
        api.assignTransactionCategory(
            category,
            SetTransactionCategoryRequest(clientId, transactionId, cardRequestId, debitCardCurrency, continuously),
            pageId
        ).toRepositoryResponse()

    /** The cached categories while there are any, else those the server gives (then cached). */
    override suspend fun getTransactionCategories(customerId: Long, isIncome: Boolean, pageId: PageId): RepositoryResponse<out List<TransactionCategory>> {
        localSource.getCategories()?.let { return RepositoryResponse.Success(it) }
        val response = api.getPfmCategories(customerId, pageId).toRepositoryResponse()
        if (response is RepositoryResponse.Success) {
            LaunchFetchCategoriesLambda(this)(response.response)
        }
        return response
    }

    /** Saves the note categoryTitle on transaction description of account transactionId. */
    override suspend fun editTransaction(customerId: Long, transactionId: Long?, description: String, categoryTitle: String, income: Boolean, requisiteTitle: String?, pageId: PageId): RepositoryResponse<Unit> =
        api.putPfmNote(customerId, AddTransactionNoteRequest(transactionId, description, categoryTitle, income, requisiteTitle), pageId).toRepositoryResponse()

    /** Removes the note of transaction title of account transactionId. */
    override suspend fun updateTransaction(customerId: Long, transactionId: Long?, title: String, meccFlag: Boolean, category: String?, pageId: PageId): RepositoryResponse<Unit> =
        api.deletePFMNoteIncoming(customerId, transactionId, title, meccFlag, category, pageId).toRepositoryResponse()

    override fun clearCache() {
        localSource.clear()
        lastUpdated = null
    }

    /** Notes the client used before that begin with query. */
    override suspend fun loadSuggestions(accountId: Long, customerId: Long, query: String?, flag: Boolean, pageId: PageId): RepositoryResponse<out List<String>> =
        api.getPfm(accountId, customerId, query, flag, pageId).toRepositoryResponse()

    /** Statistics of the account (currency dateRangeFrom, card dateRangeTo) from mode on, per category of period. */
    override suspend fun getStatisticsCategories(customerId: Long, accountId: Long, dateRangeFrom: String?, dateRangeTo: String?, mode: String, period: List<TransactionCategory>?, pageId: PageId): RepositoryResponse<StatisticsCategoriesData> =
        api.getCategoriesStatistics(customerId, accountId, dateRangeFrom, dateRangeTo, mode, period?.map { it.id }, pageId).toRepositoryResponse()
}
