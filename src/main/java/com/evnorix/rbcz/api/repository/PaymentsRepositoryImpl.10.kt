package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.mapValidationFailure
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentTemplate
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoTemplatesRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsSepaTemplatesRequestBody
import com.evnorix.rbcz.data.mch.model.response.PaymentsSepaCancelResponse
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.MchApi

/**
 * Every call forwards pageId unchanged to MchApi.
 */
class PaymentsRepositoryImpl(
    private val api: MchApi
) : PaymentsRepository {
    /**
     * The fetched order detail itself is sent as the cancel request, so the caller must pass the
     * detail loaded for that order.
     */
    override suspend fun cancelSepaPayment(
        response: SepaPaymentOrderDetailResponse,
        pageId: PageId
    ): RepositoryResponse<PaymentsSepaCancelResponse> = api.cancelSepaPayment(
        response,
        pageId
    ).toRepositoryResponse()

    /**
     * Only payment creation passes the api result through mapValidationFailure, and it must run
     * before toRepositoryResponse because it works on the raw api result; the template and cancel
     * calls convert directly.
     */
    override suspend fun makePayment(
        body: PaymentsDpoRequestBody,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse> = api.createDpoPayment(
        pageId = pageId,
        body = body
    ).mapValidationFailure().toRepositoryResponse()

    override suspend fun createDpoTemplate(
        body: PaymentsDpoTemplatesRequestBody,
        pageId: PageId
    ): RepositoryResponse<PaymentTemplate> = api.createDpoTemplate(
        pageId = pageId,
        body = body
    ).toRepositoryResponse()

    override suspend fun createSepaTemplate(
        body: PaymentsSepaTemplatesRequestBody,
        pageId: PageId
    ): RepositoryResponse<PaymentTemplate> = api.createSepaTemplate(
        pageId = pageId,
        body = body
    ).toRepositoryResponse()
}
