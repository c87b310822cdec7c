/*
 * Declares the suspend calls for an account's encrypted invitation and user info, each scoped by a
 * PageId. Each call is declared to throw RequestException and returns a RepositoryResponse that
 * wraps the API response type directly.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.EncryptedInvitationResponse
import com.evnorix.rbcz.data.mch.model.response.UserInfoResponse
import com.evnorix.rbcz.exc.RequestException

interface UserRepository {
    @Throws(RequestException::class)
    suspend fun getEncryptedInvitation(
        accountId: Long,
        pageId: PageId,
    ): RepositoryResponse<EncryptedInvitationResponse>

    @Throws(RequestException::class)
    suspend fun getUserInfo(
        accountId: Long,
        pageId: PageId,
    ): RepositoryResponse<UserInfoResponse>

    /**
     * Takes the same account and page as getUserInfo plus a flush flag, whose effect is left to
     * the implementation.
     */
    @Throws(RequestException::class)
    suspend fun getUserInfoForced(
        accountId: Long,
        flush: Boolean,
        pageId: PageId,
    ): RepositoryResponse<UserInfoResponse>
}
