package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.localsource.PaymentsLocalSource
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.mapValidationFailure
import com.evnorix.rbcz.api.model.Currency
import com.evnorix.rbcz.api.model.convertToCurrencies
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.ConversionRequest
import com.evnorix.rbcz.data.mch.model.request.PaymentLimitsRequest
import com.evnorix.rbcz.data.mch.model.response.BatchPaymentListItemResponse
import com.evnorix.rbcz.data.mch.model.Limit
import com.evnorix.rbcz.data.mch.model.response.PaymentsFpoTemplateDetailResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.ApiResponse
import com.evnorix.rbcz.network.MchApi
import java.math.BigDecimal

internal class PaymentsRepositoryImpl(
    private val api: MchApi,
    private val localSource: PaymentsLocalSource
) : PaymentsRepository {
    override suspend fun getExistingFpoTemplateDetail(
        templateId: Long,
        key: String,
        id: PageId
    ): RepositoryResponse<PaymentsFpoTemplateDetailResponse> =
        api.getForeignPaymentTemplateDetail(systemId = key, templateId = templateId, id = id)
            .toRepositoryResponse()

    /**
     * Validation failures are mapped before the generic conversion; unlike the other calls here,
     * this one applies that extra mapping.
     */
    override suspend fun conversion(
        request: ConversionRequest,
        id: PageId
    ): RepositoryResponse<out TransactionIdResponse> =
        api.createMcyConversion(request = request, id = id)
            .mapValidationFailure()
            .toRepositoryResponse()

    /**
     * The cache is not keyed by PageId, so a list fetched for one page is served to every later
     * caller.
     */
    override suspend fun getCurrencies(id: PageId): RepositoryResponse<Array<Currency>> {
        // Cached currencies are served without a network call
        localSource.currencies?.let { return RepositoryResponse.Success(it.convertToCurrencies()) }

        val apiResponse = api.suggestCurrencies(system = null, limit = null, id = id)
            .also { apiResponse ->
                if (apiResponse is ApiResponse.Success) {
                    // Only successful responses are cached, so after a failure the next call goes
                    // to the network again. The raw response is stored and converted to currencies
                    // on every read.
                    localSource.currencies = apiResponse.response
                }
            }

        return apiResponse.mapToRepositoryResponse {
            it.convertToCurrencies()
        }
    }

    /**
     * Null firstId or lastId is passed through unchanged.
     */
    override suspend fun loadPaymentBatchesDetailOperations(
        clientId: Long,
        batchKey: String,
        batchId: Long,
        firstId: Long?,
        lastId: Long?,
        id: PageId
    ): RepositoryResponse<BatchPaymentListItemResponse> {
        return api.getBatchOperations(
            clientId = clientId,
            batchKey = batchKey,
            batchId = batchId,
            firstId = firstId,
            lastId = lastId,
            id = id
        ).toRepositoryResponse()
    }

    /**
     * The same clientId goes both to the call and into the request body, so the two always match.
     */
    override suspend fun setPaymentLimit(
        clientId: Long,
        amount: BigDecimal,
        currency: String,
        id: PageId
    ): RepositoryResponse<out TransactionIdResponse> =
        api.setPaymentLimits(
            clientId = clientId,
            request = PaymentLimitsRequest(
                clientId = clientId,
                limit = Limit(
                    value = amount,
                    currency = currency
                )
            ),
            id = id
        ).toRepositoryResponse()
}
