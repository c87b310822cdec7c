package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.mapValidationFailure
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.request.FpoPaymentRequest
import com.evnorix.rbcz.data.mch.model.request.conversionInfo.ConversionConversionInfoRequest
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentLimitResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.MchApi

/**
 * Every call forwards the PageId unchanged to MchApi and wraps the API result with
 * toRepositoryResponse.
 */
class PaymentsRepositoryImpl(
    private val api: MchApi,
) : PaymentsRepository {

    /**
     * Request fields go out under the API's parameter names: fromCurrencyId as buyCurrencyId,
     * toCurrencyId as sellCurrencyId, currencyId as debitCurrencyCode and noCharges as
     * useFxRateCode. Reordering these arguments would change which currency is bought or sold.
     */
    override suspend fun getConversionConversionInfo(
        request: ConversionConversionInfoRequest,
        id: PageId
    ): RepositoryResponse<PaymentConversionInfoResponse> =
        api.getMcyConversionInfo(
            clientId = request.clientId,
            accountId = request.accountId,
            amount = request.amount,
            debitCurrencyCode = request.currencyId,
            buyCurrencyId = request.fromCurrencyId,
            sellCurrencyId = request.toCurrencyId,
            advantageousFxrate = request.advantageousFxRate,
            useFxRateCode = request.noCharges,
            id = id
        ).toRepositoryResponse()

    /**
     * Unlike createFpo, the result is converted without mapValidationFailure.
     */
    override suspend fun getPayment(
        orderId: String,
        clientId: Long,
        id: PageId
    ): RepositoryResponse<PaymentOrder> =
        api.getDpoPaymentProduct(orderId, clientId, id).toRepositoryResponse()

    // Validation errors of the request are mapped before the response is converted.
    override suspend fun createFpo(
        request: FpoPaymentRequest,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> =
        api.createForeignPayment(
            request = request,
            id = id
        ).mapValidationFailure().toRepositoryResponse()

    override suspend fun getPaymentLimits(
        clientId: Long,
        id: PageId
    ): RepositoryResponse<PaymentLimitResponse> =
        api.getPaymentLimits(
            clientId = clientId,
            id = id
        ).toRepositoryResponse()
}
