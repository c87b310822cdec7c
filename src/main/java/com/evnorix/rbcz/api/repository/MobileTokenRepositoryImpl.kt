/*
 * Adapts MchApi mobile-token endpoints to the MobileTokenRepository interface. Every override
 * makes exactly one MchApi call, passes pageId through unchanged and converts the result with
 * toRepositoryResponse. The only state is the injected api, so calls need no particular order.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.MobileTokenRequestBody
import com.evnorix.rbcz.data.mch.model.request.ReactivationOptOutRequest
import com.evnorix.rbcz.data.mch.model.response.MobileTokenDetailResponse
import com.evnorix.rbcz.data.mch.model.MobileTokenResponse
import com.evnorix.rbcz.data.mch.model.response.ReactivationOptOutResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.MchApi

class MobileTokenRepositoryImpl(
    private val mchApi: MchApi,
) : MobileTokenRepository {
    override suspend fun getMobileTokens(
        userId: Long,
        query: String,
        pageId: PageId,
    ): RepositoryResponse<List<MobileTokenResponse>> =
        mchApi.getMobileTokens(userId, query, pageId).toRepositoryResponse()

    /**
     * Detail is obtained through mchApi.createMobileToken, with userId sent both as an argument
     * and inside a MobileTokenRequestBody that sets only userId.
     */
    override suspend fun getMobileTokenDetail(
        userId: Long,
        pageId: PageId,
    ): RepositoryResponse<MobileTokenDetailResponse> =
        mchApi.createMobileToken(
            userId,
            MobileTokenRequestBody(userId = userId),
            pageId,
        ).toRepositoryResponse()

    /**
     * ReactivationOptOutRequest is built positionally as (userId, optOut), the reverse of this
     * method's parameter order, so the argument order must follow the constructor.
     */
    override suspend fun setReactivationOptOut(
        optOut: Boolean,
        userId: Long,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse> =
        mchApi.optOutMobileTokenReactivation(
            ReactivationOptOutRequest(userId, optOut),
            pageId,
        ).toRepositoryResponse()

    /**
     * Forwards token and userId to mchApi.setPreferredMobileToken; that is the only call this
     * method makes.
     */
    override suspend fun deleteMobileToken(
        userId: Long,
        token: String,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse> =
        mchApi.setPreferredMobileToken(token, userId, pageId).toRepositoryResponse()

    /**
     * A null token is passed on as is, and the enabled flag travels in the request body rather
     * than as its own argument.
     */
    override suspend fun updateMobileTokenStatus(
        enabled: Boolean,
        token: String?,
        userId: Long,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse> =
        mchApi.activateMobileToken(
            token,
            userId,
            MobileTokenRequestBody(enabled = enabled, userId = userId),
            pageId,
        ).toRepositoryResponse()

    override suspend fun getMobileTokenDetailByToken(
        userId: Long,
        token: String,
        pageId: PageId,
    ): RepositoryResponse<MobileTokenDetailResponse> =
        mchApi.getMobileToken(token, userId, pageId).toRepositoryResponse()

    /**
     * Calls mchApi.deactivateMobileToken with a body carrying only userId, so no enabled value is
     * set in the body.
     */
    override suspend fun activateMobileToken(
        token: String?,
        userId: Long,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse> =
        mchApi.deactivateMobileToken(
            token,
            userId,
            MobileTokenRequestBody(userId = userId),
            pageId,
        ).toRepositoryResponse()

    /**
     * Takes no flag, unlike setReactivationOptOut; it reads the current opt-out state through
     * getMobileTokenReactivationOptOut.
     */
    override suspend fun optOutReactivation(
        userId: Long,
        pageId: PageId,
    ): RepositoryResponse<ReactivationOptOutResponse> =
        mchApi.getMobileTokenReactivationOptOut(userId, pageId).toRepositoryResponse()
}
