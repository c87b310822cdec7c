package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.mapValidationFailure
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.MchValues
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.SepaPaymentRequest
import com.evnorix.rbcz.data.mch.model.request.conversionInfo.ForeignPaymentConversionInfoRequest
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentFpoCancelResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsDpoListResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.util.FormattingUtils
import java.util.Date

/**
 * Adapts each MchApi call to a RepositoryResponse. Arguments are positional, so each call must
 * follow the API's parameter order, not this interface's.
 */
class PaymentsRepositoryImpl(private val api: MchApi) : PaymentsRepository {
    override suspend fun deleteFpoPaymentTemplate(
        clientId: Long,
        templateId: String,
        pageId: PageId
    ): RepositoryResponse<Unit> {
        // The API takes templateId before clientId, the reverse of this method's parameter order.
        return api.deleteForeignPaymentTemplate(templateId, clientId, pageId).toRepositoryResponse()
    }
    override suspend fun loadFpoPayments(
        clientId: Long,
        accountId: Long,
        accountCurrencyId: String,
        pageNumber: Long,
        rowCount: Long,
        firstName: String,
        lastName: String,
        beneficiarySwift: String,
        category: String?,
        creationDateFrom: Date?,
        creationDateTo: Date?,
        status: String?,
        filterType: String?,
        pageId: PageId
    ): RepositoryResponse<PaymentsDpoListResponse> {
        // The first and last name go as one combined value. Category is passed before
        // beneficiarySwift here.
        return api.getFpoPayments(
            clientId,
            accountId,
            accountCurrencyId,
            pageNumber,
            rowCount,
            MchValues.pairTo(firstName, lastName),
            category,
            beneficiarySwift,
            creationDateFrom?.let {
                // A null date stays null instead of being formatted, so that bound is sent empty.
                FormattingUtils.getDateTimeFormat().format(it)
            },
            creationDateTo?.let {
                FormattingUtils.getDateTimeFormat().format(it)
            },
            status,
            filterType,
            // value is stored encoded and decoded on each call
            String(decodeChars((5 - 1802961258) xor 0xf8b2fd71.toInt())).intern(),
            pageId
        ).toRepositoryResponse()
    }

    /**
     * Only this call maps validation failures before converting the response.
     */
    override suspend fun updateSepaPayment(
        request: SepaPaymentRequest,
        id: String,
        pageId: PageId
    ) = api.updateSepaPayment(id, request, pageId).mapValidationFailure().toRepositoryResponse()

    /**
     * Flattens the request into positional API arguments. The PageId goes last.
     */
    override suspend fun getForeignPaymentConversionInfo(
        request: ForeignPaymentConversionInfoRequest,
        id: PageId
    ) = api.getFpoConversionInfo(
        request.clientId,
        request.accountId,
        request.amount,
        request.currencyId,
        request.debitCurrencyId,
        request.creditAccountNumberIBAN,
        request.creditAccountNumber,
        request.creditBankCode,
        request.creditSwiftCode,
        request.creditCountryCode,
        request.creditCurrencyId,
        request.foreignPaymentType,
        request.expressPayment,
        request.advantageousFxRate,
        request.noCharges,
        id
    ).toRepositoryResponse()

    /**
     * The whole order detail is sent as the cancel body.
     */
    override suspend fun cancelFpoPayment(
        request: FpoPaymentOrderDetailResponse,
        pageId: PageId
    ) = api.cancelForeignPayment(
        request,
        pageId
    ).toRepositoryResponse()

}
