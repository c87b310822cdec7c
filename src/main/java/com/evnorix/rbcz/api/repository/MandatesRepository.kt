/*
 * Declares the suspending contract for changing mandates and looking up SIPO mandates. Every
 * method takes a PageId, returns a RepositoryResponse and is marked @Throws(RequestException).
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.CancelMandateRequest
import com.evnorix.rbcz.data.mch.model.request.CreateMandateRequest
import com.evnorix.rbcz.data.mch.model.request.UpdateMandateRequest
import com.evnorix.rbcz.data.mch.model.response.MandateSipoResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException

interface MandatesRepository {

    @Throws(RequestException::class)
    suspend fun createMandate(
        request: CreateMandateRequest,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun updateMandate(
        request: UpdateMandateRequest,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun cancelMandate(
        request: CancelMandateRequest,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * Queried by two contact ids and a service code, and returns a list rather than one mandate.
     */
    @Throws(RequestException::class)
    suspend fun getSipoMandates(
        contactId1: Long,
        contactId2: Long,
        serviceCode: String,
        pageId: PageId
    ): RepositoryResponse<List<MandateSipoResponse>>
}
