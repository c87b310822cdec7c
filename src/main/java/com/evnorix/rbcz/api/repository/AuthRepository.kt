/*
 * Declares session logout and transaction-id lookup, each scoped to a page id and returning a
 * RepositoryResponse.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.LogoutResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException

interface AuthRepository {

    suspend fun logout(pageId: PageId): RepositoryResponse<LogoutResponse>

    /**
     * The annotation declares RequestException for Java callers, alongside the wrapped response.
     */
    @Throws(RequestException::class)
    suspend fun fetchTransactionId(
        transactionId: Long,
        personId: String,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>
}
