/*
 * Wraps AwsProxyApi calls for rules, suggested accounts, active envelopes, cumulative transaction
 * history and detail, and estimated monthly amounts in RepositoryResponse results. Each method
 * makes one suspend api call and converts its response, and the class keeps no state beyond the
 * api, so calls need no particular order. Read calls convert with toRepositoryResponse. The three
 * rule-changing calls use mapToRepositoryResponse, which turns a null body into an empty
 * TransactionIdResponse.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.awsproxy.model.request.EstimatedMonthlyAmountRequestBody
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
import com.evnorix.rbcz.network.AwsProxyApi

class SpokRepositoryImpl(
    private val api: AwsProxyApi
) : SpokRepository {

    override suspend fun getRules(
        customerId: Long,
        accountId: String?,
        type: String,
        status: String,
        pageId: PageId
    ): RepositoryResponse<SpokRules> {
        val response = api.getSpokRules(customerId, accountId, type, status, pageId)
        return response.toRepositoryResponse()
    }

    override suspend fun getSuggestedAccounts(
        customerId: Long,
        accountId: String?,
        status: String,
        type: String,
        pageId: PageId
    ): RepositoryResponse<SpokSuggestedAccountsResponse> {
        // Arguments go in the order status then type, the reverse of getRules, so any change to
        // this call must follow the api's own parameter order.
        val response = api.getSpokSuggestedAccounts(customerId, accountId, status, type, pageId)
        return response.toRepositoryResponse()
    }

    override suspend fun getActiveEnvelopes(
        accountPrefix: String?,
        accountNumber: String,
        bankCode: String
    ): RepositoryResponse<ActiveEnvelopeListResponse> {
        // A null prefix is passed through unchanged.
        val response = api.getActiveEnvelopes(accountPrefix, accountNumber, bankCode)
        return response.toRepositoryResponse()
    }

    override suspend fun getCumulativeTransactionHistory(
        accountId: String,
        resolution: String?,
        historyPeriods: Int?,
        pageId: PageId
    ): RepositoryResponse<CumulativeTransactionHistoryResponse> {
        // Null resolution and historyPeriods are forwarded as they are, with no default filled in
        // here.
        val response = api.getCumulativeTransactionHistory(accountId, resolution, historyPeriods, pageId)
        return response.toRepositoryResponse()
    }

    override suspend fun getCumulativeTransactionDetail(
        envelopeId: String,
        cumulativeTransactionId: String,
        pageId: PageId
    ): RepositoryResponse<CumulativeTransactionDetailResponse> {
        val response = api.getCumulativeTransactionDetail(envelopeId, cumulativeTransactionId, pageId)
        return response.toRepositoryResponse()
    }

    override suspend fun createRule(
        envelopesId: String,
        body: SpokCreateRuleRequest,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse> {
        val response = api.createSpokRule(envelopesId, body, pageId)
        // The lambda turns a null success body into a default TransactionIdResponse, so callers
        // get a value even when the server sends no body.
        return response.mapToRepositoryResponse { it ?: TransactionIdResponse() }
    }

    override suspend fun getEstimatedMonthlyAmount(
        account: SpokAccount,
        pageId: PageId
    ): RepositoryResponse<EstimatedMonthlyAmountResponse> {
        // This is the only method that builds its request body itself: the account is wrapped in
        // EstimatedMonthlyAmountRequestBody before the call, and nothing else is set on it.
        val body = EstimatedMonthlyAmountRequestBody(account = account)
        val response = api.calculateEstimatedMonthlyAmount(body, pageId)
        return response.toRepositoryResponse()
    }

    override suspend fun updateRule(
        envelopesId: String,
        ruleId: String,
        body: SpokUpdateRuleRequest,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse> {
        val response = api.updateSpokRule(envelopesId, ruleId, body, pageId)
        // As in createRule, a null body becomes an empty TransactionIdResponse, so callers get a
        // value even when the server sends no body.
        return response.mapToRepositoryResponse { it ?: TransactionIdResponse() }
    }

    override suspend fun submitSpokRequest(
        envelopesId: String,
        ruleId: String,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse> {
        // Despite the method name, this is the deleteSpokRule endpoint for the given envelopesId
        // and ruleId, and a null body again becomes an empty TransactionIdResponse.
        val response = api.deleteSpokRule(envelopesId, ruleId, pageId)
        return response.mapToRepositoryResponse { it ?: TransactionIdResponse() }
    }

}
