/*
 * Declares the suspend contract for reading, activating, changing the status of and deleting a
 * customer's mobile tokens, plus reactivation opt-out. Each call takes a PageId, returns a
 * RepositoryResponse around a typed payload, and is declared to throw RequestException.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MobileTokenDetailResponse
import com.evnorix.rbcz.data.mch.model.MobileTokenResponse
import com.evnorix.rbcz.data.mch.model.response.ReactivationOptOutResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException

interface MobileTokenRepository {
    /**
     * The annotation only declares RequestException for Java callers, since Kotlin itself has no
     * checked exceptions.
     */
    @Throws(RequestException::class)
    suspend fun getMobileTokens(
        customerId: Long,
        token: String,
        pageId: PageId,
    ): RepositoryResponse<List<MobileTokenResponse>>

    @Throws(RequestException::class)
    suspend fun getMobileTokenDetail(
        tokenId: Long,
        pageId: PageId,
    ): RepositoryResponse<MobileTokenDetailResponse>

    /**
     * This call and the delete, status and activate calls return a TransactionIdResponse rather
     * than the changed entity.
     */
    @Throws(RequestException::class)
    suspend fun setReactivationOptOut(
        optOut: Boolean,
        userId: Long,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun deleteMobileToken(
        customerId: Long,
        deviceToken: String,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * statusReason here and activationCode in activateMobileToken are nullable, so either may be
     * left out.
     */
    @Throws(RequestException::class)
    suspend fun updateMobileTokenStatus(
        isActive: Boolean,
        statusReason: String?,
        customerId: Long,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * Finds the detail by customer and token string, whereas getMobileTokenDetail takes a tokenId.
     */
    @Throws(RequestException::class)
    suspend fun getMobileTokenDetailByToken(
        customerId: Long,
        token: String,
        pageId: PageId,
    ): RepositoryResponse<MobileTokenDetailResponse>

    @Throws(RequestException::class)
    suspend fun activateMobileToken(
        activationCode: String?,
        customerId: Long,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun optOutReactivation(
        customerId: Long,
        pageId: PageId,
    ): RepositoryResponse<ReactivationOptOutResponse>
}
