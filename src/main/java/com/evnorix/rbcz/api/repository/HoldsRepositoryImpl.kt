/*
 * Passes every argument by name to MchApi.getHolds and converts the result with
 * toRepositoryResponse, without validating, paging or caching.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.HoldDpoListResponse
import com.evnorix.rbcz.network.MchApi

class HoldsRepositoryImpl(
    private val api: MchApi
) : HoldsRepository {
    override suspend fun getHolds(
        accountId: Long,
        customerId: Long,
        pageStatus: String,
        page: Int,
        size: Int,
        pageId: PageId
    ): RepositoryResponse<HoldDpoListResponse> {
        // Named arguments stop the Long ids or the Int page and size from being swapped, since
        // positional arguments of the same type would still compile.
        return api.getHolds(
            accountId = accountId,
            customerId = customerId,
            pageStatus = pageStatus,
            page = page,
            size = size,
            pageId = pageId
        ).toRepositoryResponse()
    }
}
