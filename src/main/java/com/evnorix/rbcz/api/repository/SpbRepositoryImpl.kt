/*
 * Adapts the MchApi network interface to the SpbRepository contract. Each method forwards its
 * arguments to one MchApi call and hands that call's result to toRepositoryResponse, which
 * produces the RepositoryResponse the caller receives. Where an endpoint takes a body, the method
 * packs clientId and related values into a request object, and deviceId, where used, is passed as
 * its own first argument. Every call carries the caller's pageId unchanged. The injected api is
 * the only state, so the methods share nothing and need no call order.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.ActivatePushNotificationsRequestBody
import com.evnorix.rbcz.data.mch.model.request.AuthTouchIdRequestBody
import com.evnorix.rbcz.data.mch.model.request.DeactivatePushNotificationsRequestBody
import com.evnorix.rbcz.data.mch.model.request.PushTokenRequestBody
import com.evnorix.rbcz.data.mch.model.response.MarketingPushInfoRequest
import com.evnorix.rbcz.data.mch.model.response.MarketingPushInfoResponse
import com.evnorix.rbcz.data.mch.model.response.MchPushInfoResponse
import com.evnorix.rbcz.data.mch.model.response.OfferInfoResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.MchApi

/**
 * Each call goes straight to apiSpb, and nothing is kept between calls.
 */
class SpbRepositoryImpl(private val apiSpb: MchApi) :
    SpbRepository {

    /**
     * offerId and refresh may be null and are passed through as they are.
     */
    override suspend fun getOfferInfo(
        clientId: Long,
        offerId: String?,
        refresh: String?,
        pageId: PageId,
    ): RepositoryResponse<OfferInfoResponse> {
        return toRepositoryResponse(
            apiSpb.getSpbOfferInfo(
                clientId = clientId,
                offerId = offerId,
                refresh = refresh,
                pageId = pageId,
            )
        )
    }

    override suspend fun putPushToken(
        deviceId: String,
        clientId: Long,
        pushToken: String,
        pageId: PageId,
    ): RepositoryResponse<Unit> {
        // Only clientId and pushToken go into the body, while deviceId is a separate argument to
        // updateSpbPushToken.
        return toRepositoryResponse(
            apiSpb.updateSpbPushToken(
                deviceId,
                request = PushTokenRequestBody(
                    clientId,
                    pushToken,
                ),
                pageId = pageId,
            )
        )
    }

    override suspend fun activatePushNotifications(
        clientId: Long,
        deviceId: String,
        isMarketingMessage: Boolean,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse> {
        // deviceId is sent twice: once as its own argument and once inside the body, next to
        // clientId and the marketing flag.
        return toRepositoryResponse(
            apiSpb.activateSpbPushNotifications(
                deviceId,
                request = ActivatePushNotificationsRequestBody(
                    clientId,
                    isMarketingMessage,
                    deviceId,
                ),
                pageId = pageId,
            )
        )
    }

    override suspend fun disableFingerprint(
        clientId: Long,
        deviceId: String,
        sessionToken: String,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse> {
        // This method and enableFingerprint build the same AuthTouchIdRequestBody from clientId
        // and sessionToken. They differ only in which MchApi method they call.
        return toRepositoryResponse(
            apiSpb.disableSpbTouchId(
                deviceId,
                request = AuthTouchIdRequestBody(
                    clientId,
                    sessionToken
                ),
                pageId = pageId,
            )
        )
    }

    override suspend fun postMarketingPushInfo(
        status: Int,
        pageId: PageId,
    ): RepositoryResponse<MarketingPushInfoResponse> {
        // Unlike the other methods, this one matches on the wrapped response instead of returning
        // it directly. Any BaseSuccess becomes a Success carrying the status. A Failure is rebuilt
        // from the same exception so that it fits the MarketingPushInfoResponse return type. For
        // example, if status 1 is sent and accepted, the result is
        // Success(MarketingPushInfoResponse(1)).
        return when(val response = toRepositoryResponse(
            apiSpb.setMarketingPushStatus(
                request = MarketingPushInfoRequest(marketingPushStatus = status),
                pageId = pageId,
            )
        )) {
            // the server's body is not used; the sent status is echoed back on success
            is RepositoryResponse.BaseSuccess -> RepositoryResponse.Success(MarketingPushInfoResponse(status))
            is RepositoryResponse.Failure -> RepositoryResponse.Failure(response.exception)
        }
    }

    override suspend fun enableFingerprint(
        clientId: Long,
        deviceId: String,
        sessionToken: String,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse> {
        // Same body as disableFingerprint, sent to the enable endpoint instead.
        return toRepositoryResponse(
            apiSpb.enableSpbTouchId(
                deviceId,
                request = AuthTouchIdRequestBody(
                    clientId,
                    sessionToken
                ),
                pageId = pageId,
            )
        )
    }

    override suspend fun deactivatePushNotifications(
        clientId: Long,
        deviceId: String,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse> {
        // As with activation, deviceId goes both as the argument and in the body, together with
        // clientId.
        return toRepositoryResponse(
            apiSpb.deactivateSpbPushNotifications(
                deviceId,
                request = DeactivatePushNotificationsRequestBody(
                    clientId,
                    deviceId
                ),
                pageId = pageId,
            )
        )
    }

    override suspend fun getPushInfo(
        deviceId: String?,
        pageId: PageId
    ): RepositoryResponse<MchPushInfoResponse> {
        // deviceId may be null here and is passed on as it is.
        return toRepositoryResponse(
            apiSpb.getSpbPushInfo(
                deviceId = deviceId,
                pageId = pageId,
            )
        )
    }

    override suspend fun getMarketingPushInfo(
        pageId: PageId
    ): RepositoryResponse<MarketingPushInfoResponse> {
        // Only pageId is sent, so no client or device value is supplied from this method.
        return toRepositoryResponse(
            apiSpb.getMarketingPushStatus(
                pageId = pageId,
            )
        )
    }

}
