/*
 * Fetches branch details and ATM/branch search results from two network APIs and wraps each raw
 * API result in a RepositoryResponse via toRepositoryResponse. Branch lookups go to MchApi
 * unchanged. ATM searches go to AwsProxyApi after list arguments are flattened into strings.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.awsproxy.model.response.ATMsBranchesResponse
import com.evnorix.rbcz.data.mch.model.Branch
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.network.AwsProxyApi
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.util.joinStrings
import com.evnorix.rbcz.util.nullIfEmpty

class BranchRepositoryImpl(
    private val mchApi: MchApi,
    private val awsProxyApi: AwsProxyApi,
) : BranchRepository {
    /**
     * Passes the MchApi result straight through, so the String-keyed map shape is whatever
     * getBranchInfo returns.
     */
    override suspend fun getBranchMap(branchId: Long, pageId: PageId): RepositoryResponse<Map<String, Branch>> =
        toRepositoryResponse(mchApi.getBranchInfo(branchId, pageId))

    /**
     * Services are always joined. Filters go through nullIfEmpty before joinStrings, and a null
     * filters list or a null nullIfEmpty result leaves filter null.
     */
    override suspend fun getAtmBranches(
        services: List<String>,
        latitude: Double,
        longitude: Double,
        limit: Int,
        distance: Int?,
        filters: List<String>?,
        openNow: Boolean?,
        pageId: PageId,
    ): RepositoryResponse<ATMsBranchesResponse> =
        toRepositoryResponse(
            awsProxyApi.getAtmBranches(
                services = services.joinStrings(),
                latitude = latitude,
                longitude = longitude,
                limit = limit,
                distance = distance,
                filter = filters?.nullIfEmpty()?.joinStrings(),
                openNow = openNow,
                pageId = pageId,
            )
        )
}
