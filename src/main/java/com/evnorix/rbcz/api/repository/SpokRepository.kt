/*
 * Declares suspending calls for submitting a signed request, listing active envelopes, reading
 * cumulative transaction history and detail, creating, updating and reading rules, and fetching
 * suggested accounts and an estimated monthly amount. Request and response models come from both
 * the awsproxy and mch model packages. externalApplicationNumber is passed to the submission,
 * detail, rule and suggested-account calls, so callers carry it from one call to the next. Only
 * getRules and getSuggestedAccounts declare @Throws(RequestException::class).
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.awsproxy.model.request.SpokCreateRuleRequest
import com.evnorix.rbcz.data.awsproxy.model.request.SpokUpdateRuleRequest
import com.evnorix.rbcz.data.awsproxy.model.response.CumulativeTransactionDetailResponse
import com.evnorix.rbcz.data.awsproxy.model.response.CumulativeTransactionHistoryResponse
import com.evnorix.rbcz.data.awsproxy.model.response.EstimatedMonthlyAmountResponse
import com.evnorix.rbcz.data.awsproxy.model.response.SpokAccount
import com.evnorix.rbcz.data.awsproxy.model.response.SpokRules
import com.evnorix.rbcz.data.awsproxy.model.response.SpokSuggestedAccountsResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.ActiveEnvelopeListResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException

interface SpokRepository {

    /**
     * signature is an opaque String here; this call, createRule and updateRule all return a
     * TransactionIdResponse.
     */
    suspend fun submitSpokRequest(
        externalApplicationNumber: String,
        signature: String,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * The only method without a PageId; accountPrefix may be null, while accountNumber and
     * bankCode are required.
     */
    suspend fun getActiveEnvelopes(
        accountPrefix: String?,
        accountNumber: String,
        bankCode: String
    ): RepositoryResponse<ActiveEnvelopeListResponse>

    /**
     * authToken and minutesBack are nullable, and this contract sets no bound on minutesBack.
     */
    suspend fun getCumulativeTransactionHistory(
        pocketId: String,
        authToken: String?,
        minutesBack: Int?,
        pageId: PageId
    ): RepositoryResponse<CumulativeTransactionHistoryResponse>

    /**
     * token is non-null here, unlike the nullable authToken taken by the history, rules and
     * suggested-account calls.
     */
    suspend fun getCumulativeTransactionDetail(
        token: String,
        externalApplicationNumber: String,
        pageId: PageId
    ): RepositoryResponse<CumulativeTransactionDetailResponse>

    suspend fun createRule(
        externalApplicationNumber: String,
        body: SpokCreateRuleRequest,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * Unlike createRule, an update must name the existing rule by ruleId as well as carry a body.
     */
    suspend fun updateRule(
        externalApplicationNumber: String,
        ruleId: String,
        body: SpokUpdateRuleRequest,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun getRules(
        clientId: Long,
        authToken: String?,
        externalApplicationNumber: String,
        externalReferenceId: String,
        pageId: PageId
    ): RepositoryResponse<SpokRules>

    /**
     * Same parameter list as getRules, so the same identifiers serve both calls.
     */
    @Throws(RequestException::class)
    suspend fun getSuggestedAccounts(
        clientId: Long,
        authToken: String?,
        externalApplicationNumber: String,
        externalReferenceId: String,
        pageId: PageId
    ): RepositoryResponse<SpokSuggestedAccountsResponse>

    suspend fun getEstimatedMonthlyAmount(
        account: SpokAccount,
        pageId: PageId
    ): RepositoryResponse<EstimatedMonthlyAmountResponse>
}
