package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.mapValidationFailure
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import com.evnorix.rbcz.data.mch.model.StandingOrder
import com.evnorix.rbcz.data.mch.model.request.FpoPaymentRequest
import com.evnorix.rbcz.data.mch.model.request.SearchRecipientRequest
import com.evnorix.rbcz.data.mch.model.request.SuggestValueDateRequestBody
import com.evnorix.rbcz.data.mch.model.response.PaymentsSepaTemplatesDetailResponse
import com.evnorix.rbcz.data.mch.model.response.SuggestValueDateResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse
import com.evnorix.rbcz.network.MchApi

/**
 * Thin adapter over MchApi: each method forwards its arguments and converts the API result with
 * toRepositoryResponse, so callers get a RepositoryResponse rather than the raw API result.
 */
class PaymentsRepositoryImpl(
    private val api: MchApi,
) : PaymentsRepository {

    override suspend fun getExistingSepaTemplateDetail(
        templateId: Long,
        folder: String,
        pageId: PageId,
    ): RepositoryResponse<PaymentsSepaTemplatesDetailResponse> {
        // The API takes folder before templateId, the reverse of this method's parameter order.
        return api.getSepaPaymentTemplateDetail(
            folder,
            templateId,
            pageId,
        ).toRepositoryResponse()
    }

    override suspend fun getPaymentSuggestedDate(
        sourceAccount: Long,
        amount: Int,
        currency: String,
        paymentType: Int,
        priority: String,
        pageId: PageId,
    ): RepositoryResponse<SuggestValueDateResponse> {
        // pageId is not part of the body and is passed to suggestValueDate separately.
        val requestBody = SuggestValueDateRequestBody(
            sourceAccount = sourceAccount,
            amount = amount,
            currency = currency,
            paymentType = paymentType,
            priority = priority,
        )
        return api.suggestValueDate(
            requestBody,
            pageId,
        ).toRepositoryResponse()
    }

    override suspend fun updateFpo(
        request: FpoPaymentRequest,
        folder: String,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse> {
        // Only this call runs the result through mapValidationFailure, and it must stay ahead of
        // toRepositoryResponse, which consumes its output.
        return api.updateForeignPayment(
            folder,
            request,
            pageId,
        ).mapValidationFailure().toRepositoryResponse()
    }

    override suspend fun getStandingOrderDetail(
        id: Long,
        folder: String,
        pageId: PageId,
    ): RepositoryResponse<StandingOrder> {
        // folder goes first here as well, ahead of id.
        return api.getStandingOrder(
            folder,
            id,
            pageId,
        ).toRepositoryResponse()
    }

    override suspend fun searchPaymentRecipient(
        id: Long,
        folder: String?,
        accountNumber: String?,
        bic: String?,
        pageId: PageId,
    ): RepositoryResponse<PaymentRecipient?> {
        // id is sent twice, as its own argument and inside the body from
        // SearchRecipientRequest.create. The nullable folder, accountNumber and bic pass through
        // unchanged, and the response type allows a null recipient.
        return api.searchOneRecipient(
            id,
            SearchRecipientRequest.create(
                id,
                folder,
                accountNumber,
                bic,
            ),
            pageId,
        ).toRepositoryResponse()
    }

    override suspend fun getFpoPayment(
        sourceAccount: Long,
        typeId: Long,
        folder: String,
        valueDate: String,
        createsTemplate: String,
        pageId: PageId,
    ): RepositoryResponse<FpoPaymentOrderDetailResponse> {
        // folder moves to the front; the other values keep their order.
        return api.getForeignPaymentOrderDetail(
            folder,
            sourceAccount,
            typeId,
            valueDate,
            createsTemplate,
            pageId,
        ).toRepositoryResponse()
    }
}
