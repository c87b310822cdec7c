package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.PaymentsDeleteResponse
import com.evnorix.rbcz.exc.RequestException

/**
 * Repository for operations-related MCH API calls.
 */
interface OperationsRepository {
    /**
     * Deletes payments
     * @param clientId Client ID
     * @param id Payment IDs to delete
     * @param pageId Page ID for request context
     */
    @Throws(RequestException::class)
    suspend fun deletePayments(clientId: Long, id: LongArray, pageId: PageId): RepositoryResponse<PaymentsDeleteResponse>

}
