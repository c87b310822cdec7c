/*
 * Wraps MchApi calls as repository results: each method forwards its arguments to one API call and
 * converts the reply with toRepositoryResponse, keeping no state beyond the injected api.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.EncryptedInvitationResponse
import com.evnorix.rbcz.data.mch.model.response.UserInfoResponse
import com.evnorix.rbcz.network.MchApi

class UserRepositoryImpl(
    private val api: MchApi
) : UserRepository {
    override suspend fun getEncryptedInvitation(
        userId: Long,
        id: PageId
    ): RepositoryResponse<EncryptedInvitationResponse> {
        return api.getSpbMgmInvitation(userId, id)
            .toRepositoryResponse()
    }

    override suspend fun getUserInfo(
        userId: Long,
        id: PageId
    ): RepositoryResponse<UserInfoResponse> {
        // Sends null for isPermanentLoginRequested, so this plain lookup never states a
        // permanent-login preference.
        return api.getUserInfo(userId, isPermanentLoginRequested = null, requestingPageId = id)
            .toRepositoryResponse()
    }

    override suspend fun getUserInfoForced(
        userId: Long,
        isPermanentLoginRequested: Boolean,
        id: PageId
    ): RepositoryResponse<UserInfoResponse> {
        // Same endpoint as getUserInfo, but the caller's permanent-login flag is always passed
        // through, true or false.
        return api.getUserInfo(userId, isPermanentLoginRequested, id)
            .toRepositoryResponse()
    }
}
