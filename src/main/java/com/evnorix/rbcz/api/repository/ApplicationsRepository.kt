/*
 * Declares client-scoped reads and a status change for applications, where each call takes a
 * PageId and returns a RepositoryResponse.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Application
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.ApplicationsResponse

interface ApplicationsRepository {
    suspend fun getApplications(clientId: Long, pageId: PageId)
            : RepositoryResponse<List<Application>?>

    /**
     * Returns the whole ApplicationsResponse instead of only the list, and either result may be
     * null.
     */
    suspend fun getApplicationsResponse(clientId: Long, pageId: PageId)
            : RepositoryResponse<ApplicationsResponse?>

    suspend fun updateApplication(clientId: Long, status: String, applicationId: Long, pageId: PageId)
            : RepositoryResponse<Unit>
}
