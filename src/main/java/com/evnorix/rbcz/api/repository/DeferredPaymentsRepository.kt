/*
 * Declares how deferred payments are fetched for an id, with a force-refresh flag, and exposes
 * when they were last updated, whether any are pending, and a refresh call.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.DeferredPayment
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.exc.RequestException
import org.threeten.bp.LocalDateTime

interface DeferredPaymentsRepository {

    @Throws(RequestException::class)
    suspend fun fetchDeferredPayments(id: Long, forceRefresh: Boolean, pageId: PageId): RepositoryResponse<Array<DeferredPayment>>

    val lastUpdated: LocalDateTime

    val hasPendingPayments: Boolean

    fun refresh()
}
