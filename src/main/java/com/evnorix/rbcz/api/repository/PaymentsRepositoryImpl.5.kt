package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentOverview
import com.evnorix.rbcz.data.mch.model.request.DetectPaymentFormRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentTemplateUniqueResponse
import com.evnorix.rbcz.data.mch.model.response.DetectPaymentFormResponse
import com.evnorix.rbcz.network.MchApi

/**
 * Implementation of [PaymentsRepository] that delegates to [MchApi].
 */
class PaymentsRepositoryImpl(
    private val api: MchApi,
) : PaymentsRepository {

    override suspend fun checkIfTemplateUnique(id: Long, refId: String, pageId: PageId): RepositoryResponse<PaymentTemplateUniqueResponse> = api.checkPaymentTemplateUniqueName(id, refId, pageId).toRepositoryResponse()

    /**
     * MchApi takes refId before id here, unlike checkPaymentTemplateUniqueName above.
     */
    override suspend fun deleteDpoPaymentTemplate(id: Long, refId: String, pageId: PageId): RepositoryResponse<Unit> = api.deleteDpoTemplate(refId, id, pageId).toRepositoryResponse()

    override suspend fun detectPaymentForm(valueDate: Long, budgetPeriod:Long, budgetRow: String?, budgetRowSpecSymbol: String?, fillRequiredFields: Boolean, paymentPurpose: String?, pageId: PageId):
            RepositoryResponse<DetectPaymentFormResponse> {
              // The arguments are positional, so their order must match the
              // DetectPaymentFormRequestBody constructor.
              val body = DetectPaymentFormRequestBody(
            valueDate,
            budgetPeriod,
            budgetRow,
            budgetRowSpecSymbol,
            fillRequiredFields,
            paymentPurpose)
        return api.detectPaymentForm(body, pageId).toRepositoryResponse()
        }

    /**
     * As with template deletion, refId is passed before id.
     */
    override suspend fun deleteRecipient(id: Long, refId: String, pageId: PageId): RepositoryResponse<Unit> = api.deletePaymentRecipient(refId, id, pageId).toRepositoryResponse()

    /**
     * MchApi takes accountType before id, the reverse of this method's order. The two nulls fill
     * positional parameters this method never sets, so keep them in place.
     */
    override suspend fun getPaymentsOverview(
        id: Long,
        accountType: Long,
        paymentFor: String?,
        pageId: PageId
    ): RepositoryResponse<PaymentOverview> = api.getPaymentsOverview(accountType, id, null, null, paymentFor, pageId).toRepositoryResponse()
}
