package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.mapValidationFailure
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentTemplate
import com.evnorix.rbcz.data.mch.model.request.BatchPaymentsCancelRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoTemplatesRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsSdpoNewRequestBody
import com.evnorix.rbcz.data.mch.model.response.PaymentsDeleteResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.network.MchApi

/**
 * Every method passes the caller's PageId through unchanged to the matching MchApi call.
 */
class PaymentsRepositoryImpl(
    private val api: MchApi
) : PaymentsRepository {

    /**
     * Only this method runs mapValidationFailure before toRepositoryResponse, so no other call in
     * this repository maps validation failures.
     */
    override suspend fun updatePayment(
        body: PaymentsDpoRequestBody,
        paymentId: String,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> =
        api.updateDpoPayment(paymentId, body, id).mapValidationFailure().toRepositoryResponse()

    override suspend fun cancelBatchPayments(
        clientId: Long,
        body: BatchPaymentsCancelRequestBody,
        requestDeletion: Boolean,
        id: PageId
    ): RepositoryResponse<PaymentsDeleteResponse> {
        // The client id is written into the caller's request body before sending
        body.clientId = clientId
        // A false requestDeletion calls deletePaymentBatches, and a true one calls
        // requestBatchPaymentsDeletion. Both branches share one toRepositoryResponse conversion.
        return if (!requestDeletion) {
            api.deletePaymentBatches(body, id)
        } else {
            api.requestBatchPaymentsDeletion(body, id)
        }.toRepositoryResponse()
    }

    override suspend fun createNewStandingOrder(
        body: PaymentsSdpoNewRequestBody,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> =
        api.createStandingOrder(body, id).toRepositoryResponse()

    override suspend fun updateDpoTemplate(
        templateId: String,
        body: PaymentsDpoTemplatesRequestBody,
        id: PageId
    ): RepositoryResponse<PaymentTemplate> =
        api.updateDpoTemplate(templateId, body, id).toRepositoryResponse()

}
