package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MarketingPushInfoResponse
import com.evnorix.rbcz.data.mch.model.response.MchPushInfoResponse
import com.evnorix.rbcz.data.mch.model.response.OfferInfoResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException

interface SpbRepository {

    @Throws(RequestException::class)
    suspend fun getOfferInfo(
        offerId: Long,
        token: String?,
        transactionId: String?,
        pageId: PageId,
    ): RepositoryResponse<OfferInfoResponse>

    /**
     * The parameter order differs from getOfferInfo: token comes first here and may not be null.
     */
    @Throws(RequestException::class)
    suspend fun submitOfferResponse(
        token: String,
        offerId: Long,
        response: String,
        pageId: PageId,
    ): RepositoryResponse<Unit>

    @Throws(RequestException::class)
    suspend fun createTransaction(
        accountId: Long,
        phoneNumber: String,
        isPayDayAllInvestLimit: Boolean,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * pocketId and phoneNumber are both String, so swapping them still compiles.
     */
    @Throws(RequestException::class)
    suspend fun createTransactionWithAccount(
        amount: Long,
        pocketId: String,
        phoneNumber: String,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * externalApplicationNumber and reference are both String, so swapping them still compiles.
     */
    @Throws(RequestException::class)
    suspend fun submitTransaction(
        amount: Long,
        externalApplicationNumber: String,
        reference: String,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun cancelTransaction(
        transactionId: Long,
        reason: String,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun getMarketingPushInfo(
        type: Int,
        pageId: PageId,
    ): RepositoryResponse<MarketingPushInfoResponse>

    @Throws(RequestException::class)
    suspend fun getMchPushInfo(
        mobileId: String?,
        pageId: PageId,
    ): RepositoryResponse<MchPushInfoResponse>

    @Throws(RequestException::class)
    suspend fun getDefaultMarketingPushInfo(
        pageId: PageId
    ): RepositoryResponse<MarketingPushInfoResponse>
}
