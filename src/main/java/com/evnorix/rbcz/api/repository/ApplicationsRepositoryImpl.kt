/*
 * Wraps MchApi calls for listing and removing applications. Each call's raw result is converted
 * into a RepositoryResponse through toRepositoryResponse, and no state is kept between calls.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.Application
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.ApplicationsResponse
import com.evnorix.rbcz.network.MchApi

class ApplicationsRepositoryImpl(
    private val mchApi: MchApi
): ApplicationsRepository {

    /**
     * The list inside the response is nullable, so callers must handle a null list as well as an
     * empty one.
     */
    override suspend fun getApplications(accountId: Long, id: PageId): RepositoryResponse<List<Application>?> {
        return mchApi.getApplicationsInProgress(accountId, id).toRepositoryResponse()
    }

    override suspend fun getApplicationsResponse(
            accountId: Long, id: PageId
    ): RepositoryResponse<ApplicationsResponse?> {
        // The channel and status filters are computed at runtime from XOR'd constants. Channel has
        // one character and status has two, the second being the first XOR 3. Both are interned
        // before use.
        val channel = String(charArrayOf(Char(0x4dd9 xor 0x4de8))).intern()
        val statusChars = CharArray(2)
        statusChars[0] = Char((0xffffe30c xor 0xffffe33f).toInt())
        statusChars[1] = Char(statusChars[0].code xor 3)
        val status = String(statusChars).intern()

        return mchApi.getApplications(
            accountId,
            channel,
            status,
            id
        ).toRepositoryResponse()
    }

    override suspend fun updateApplication(
        accountId: Long,
        reference: String,
        applicationId: Long,
        id: PageId
    ): RepositoryResponse<Unit> {
        // Forwards to deleteApplication, passing reference before accountId in the argument order.
        return mchApi.deleteApplication(
            reference,
            accountId,
            applicationId,
            id
        ).toRepositoryResponse()
    }
}
