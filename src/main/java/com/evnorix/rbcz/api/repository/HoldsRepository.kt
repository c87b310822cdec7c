/*
 * One paged suspend call that fetches an account's holds for a customer, filtered by pageStatus
 * and returned in a RepositoryResponse.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.HoldDpoListResponse
import com.evnorix.rbcz.exc.RequestException

interface HoldsRepository {
    /**
     * Declared so that Java callers must handle RequestException.
     */
    @Throws(RequestException::class)
    suspend fun getHolds(
        accountId: Long,
        customerId: Long,
        pageStatus: String,
        page: Int,
        size: Int,
        pageId: PageId
    ): RepositoryResponse<HoldDpoListResponse>
}
