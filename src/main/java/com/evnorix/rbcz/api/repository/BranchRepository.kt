package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.awsproxy.model.response.ATMsBranchesResponse
import com.evnorix.rbcz.data.mch.model.Branch
import com.evnorix.rbcz.data.mch.model.PageId

/**
 * Repository interface for branch data fetching operations.
 *
 * This interface defines the contract for fetching branch information with RepositoryResponse.
 */
interface BranchRepository {

    /**
     * The result is a map with String keys.
     */
    suspend fun getBranchMap(country: Long, id: PageId): RepositoryResponse<Map<String, Branch>>

    /**
     * Only size, filter and gzip are nullable; the page number and the x and y coordinates must
     * always be given.
     */
    suspend fun getAtmBranches(
        type: List<String>,
        x: Double,
        y: Double,
        page: Int,
        size: Int?,
        filter: List<String>?,
        gzip: Boolean?,
        id: PageId
    ): RepositoryResponse<ATMsBranchesResponse>
}
