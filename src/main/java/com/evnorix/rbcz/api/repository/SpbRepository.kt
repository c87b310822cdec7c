/*
 * Declares suspending calls for offer lookup, push-token registration, switching push
 * notifications and fingerprint on or off, and reading or posting marketing push status. Every
 * method takes a PageId, wraps its payload in RepositoryResponse and is marked
 * @Throws(RequestException::class), so Java callers see a checked exception while Kotlin callers
 * get no compile-time reminder to catch it. The interface holds no state and sets no call order.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MarketingPushInfoResponse
import com.evnorix.rbcz.data.mch.model.response.MchPushInfoResponse
import com.evnorix.rbcz.data.mch.model.response.OfferInfoResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException

interface SpbRepository {

    /**
     * Both offerId and refresh are nullable, so an implementation must cope with either being
     * absent, while clientId and pageId are required.
     */
    @Throws(RequestException::class)
    suspend fun getOfferInfo(
        clientId: Long,
        offerId: String?,
        refresh: String?,
        pageId: PageId,
    ): RepositoryResponse<OfferInfoResponse>

    @Throws(RequestException::class)
    suspend fun putPushToken(
        deviceId: String,
        clientId: Long,
        pushToken: String,
        pageId: PageId,
    ): RepositoryResponse<Unit>

    /**
     * This call and the three switching calls after it return a TransactionIdResponse, whereas
     * putPushToken returns Unit.
     */
    @Throws(RequestException::class)
    suspend fun activatePushNotifications(
        clientId: Long,
        deviceId: String,
        isMarketingMessage: Boolean,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun disableFingerprint(
        clientId: Long,
        deviceId: String,
        sessionToken: String,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * Same parameter list as disableFingerprint, so swapping the two compiles without error.
     */
    @Throws(RequestException::class)
    suspend fun enableFingerprint(
        clientId: Long,
        deviceId: String,
        sessionToken: String,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun deactivatePushNotifications(
        clientId: Long,
        deviceId: String,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * status is a raw Int, and this contract sets no allowed range for it.
     */
    @Throws(RequestException::class)
    suspend fun postMarketingPushInfo(
        status: Int,
        pageId: PageId,
    ): RepositoryResponse<MarketingPushInfoResponse>

    /**
     * A null deviceId is passed on unchanged.
     */
    @Throws(RequestException::class)
    suspend fun getPushInfo(
        deviceId: String?,
        pageId: PageId,
    ): RepositoryResponse<MchPushInfoResponse>

    @Throws(RequestException::class)
    suspend fun getMarketingPushInfo(
        pageId: PageId
    ): RepositoryResponse<MarketingPushInfoResponse>
}
