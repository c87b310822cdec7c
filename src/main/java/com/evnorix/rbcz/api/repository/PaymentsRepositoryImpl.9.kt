package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.api.mapValidationFailure
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoCancelRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsSdpoAmendRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsSdpoCancelRequestBody
import com.evnorix.rbcz.data.mch.model.request.SepaPaymentRequest
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.MchApi

/**
 * Each operation forwards its body and PageId unchanged to one MchApi call and returns the outcome
 * as a RepositoryResponse of TransactionIdResponse.
 */
class PaymentsRepositoryImpl(
    private val api: MchApi
) : PaymentsRepository {

    /**
     * Only this call runs mapValidationFailure, and it runs on the raw api result before
     * toRepositoryResponse; the other three operations convert their result directly.
     */
    override suspend fun createSepa(
        request: SepaPaymentRequest,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> =
        api.createSepaPayment(request, id).mapValidationFailure().toRepositoryResponse()

    override suspend fun editStandingOrder(
        body: PaymentsSdpoAmendRequestBody,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> =
        api.amendStandingOrder(body, id).toRepositoryResponse()

    override suspend fun cancelPayment(
        body: PaymentsDpoCancelRequestBody,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> =
        api.cancelDpoPayment(body, id).toRepositoryResponse()

    override suspend fun cancelStandingPayment(
        body: PaymentsSdpoCancelRequestBody,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> =
        api.cancelStandingOrder(body, id).toRepositoryResponse()

}
