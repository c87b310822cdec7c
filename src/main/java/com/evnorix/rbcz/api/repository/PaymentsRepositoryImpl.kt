package com.evnorix.rbcz.api.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.PaymentsLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.MchValues
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.PaymentsBatchesResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsDpoListResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsRecipientsResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsTemplatesDetailResponse
import com.evnorix.rbcz.data.mch.model.response.StandingOrdersDpoListResponse
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.util.FormattingUtils
import java.math.BigDecimal
import java.util.Date

/**
 * Every method here makes one MchApi call and wraps it with toRepositoryResponse, passing the
 * caller's correlationId through unchanged. In loadPayments, the two reference symbols go out as a
 * single symbolReferenceFromTo value built by MchValues.formatPair, so changing either bound
 * changes that one combined parameter. The due dates are formatted with
 * FormattingUtils.getDateTimeFormat(), and a null date is sent as null so it adds no date filter.
 * Every other filter and sort value is forwarded as given, with no checks or defaults, so a null
 * or empty value reaches the API as is. loadStandingOrders does not let callers set paymentChannel
 * or typeDestinationState; both are fixed values built inside the method, so every standing-order
 * request uses the same channel and type. Batch, template, recipient and delete calls only rename
 * or pass on their arguments, and limit and offset for recipients are not checked here.
 */
@StabilityInferred(parameters = 0)
class PaymentsRepositoryImpl(
    private val api: MchApi,
    private val localSource: PaymentsLocalSource
) : PaymentsRepository {

    // This function shows how the app loads payments and builds the request
    // from user filters and sort options.
    override suspend fun loadPayments(
        clientId: Long,
        accountId: Long,
        accountNumber: String,
        idFrom: Long?,
        idTo: Long?,
        symbolReferenceFrom: String,
        symbolReferenceTo: String,
        titleFrom: String,
        paymentStatus: String?,
        dueDateFrom: Date?,
        dueDateTo: Date?,
        amountCurrency: String?,
        paymentChannel: String?,
        direction: String?,
        amountFrom: BigDecimal?,
        amountTo: BigDecimal?,
        sortField: String?,
        sortOrder: String?,
        bankCode: String?,
        rbcDataCodeConst: String?,
        cardNumber: String?,
        correlationId: PageId
    ): RepositoryResponse<PaymentsDpoListResponse> = toRepositoryResponse(
        api.getPayments(
            clientId = clientId,
            accountId = accountId,
            accountNumber = accountNumber,
            idFrom = idFrom,
            idTo = idTo,
            symbolReferenceFromTo = MchValues.formatPair(symbolReferenceFrom, symbolReferenceTo),
            paymentStatus = paymentStatus,
            titleFrom = titleFrom,
            dateFrom = dueDateFrom?.let { FormattingUtils.getDateTimeFormat().format(it) },
            dateTo = dueDateTo?.let { FormattingUtils.getDateTimeFormat().format(it) },
            amountCurrency = amountCurrency,
            paymentChannel = paymentChannel,
            direction = direction,
            amountFrom = amountFrom,
            amountTo = amountTo,
            sortField = sortField,
            sortOrder = sortOrder,
            bankCode = bankCode,
            rbcDataCodeConst = rbcDataCodeConst,
            cardNumber = cardNumber,
            correlationId = correlationId
        )
    )

    // This function shows how the app loads standing orders with the request parameters it
    // needs.
    override suspend fun loadStandingOrders(
        clientId: Long,
        accountId: Long,
        accountNumber: String,
        beneficiaryAccountNumber: Long,
        beneficiaryBankCode: Long,
        statusDestinationState: String?,
        correlationId: PageId
    ): RepositoryResponse<StandingOrdersDpoListResponse> = toRepositoryResponse(
        api.getStandingOrders(
            clientId = clientId,
            accountId = accountId,
            accountNumber = accountNumber,
            statusDestinationState = statusDestinationState,
            beneficiaryAccountNumber = beneficiaryAccountNumber,
            beneficiaryBankCode = beneficiaryBankCode,
            paymentChannel = String(decodeCharsB(55 - 406783040 xor 0xc871c896.toInt())).intern(),
            typeDestinationState = String(decodeTextChars(1103532223 - 665889221 - 92)).intern(),
            correlationId = correlationId
        )
    )

    // This function shows how the app loads the list of payment batches.
    override suspend fun loadPaymentBatches(
        clientId: Long,
        accountId: Long,
        accountNumber: String,
        idStart: Long?,
        idEnd: Long?,
        statusDestinationState: String?,
        type: String?,
        correlationId: PageId
    ): RepositoryResponse<PaymentsBatchesResponse> =
        toRepositoryResponse(
            api.getPaymentBatches(
                clientId = clientId,
                accountId = accountId,
                accountNumber = accountNumber,
                idStart = idStart,
                idEnd = idEnd,
                statusDestinationState = statusDestinationState,
                type = type,
                correlationId = correlationId
            )
        )

    // This function shows how the app loads the details of an existing payment template.
    override suspend fun getExistingDpoTemplateDetail(
        clientId: Long,
        id: String,
        correlationId: PageId
    ): RepositoryResponse<PaymentsTemplatesDetailResponse> = toRepositoryResponse(
        api.getDpoTemplateDetail(
            id = id,
            clientId = clientId,
            correlationId = correlationId
        )
    )

    // This function shows how the app loads saved payment recipients.
    override suspend fun loadRecipients(
        clientId: Long,
        limit: Int,
        offset: Int,
        search: String?,
        sort: String?,
        sortDir: String?,
        correlationId: PageId
    ): RepositoryResponse<PaymentsRecipientsResponse> = toRepositoryResponse(
        api.getPaymentRecipients(
            clientId = clientId,
            search = search,
            limit = limit,
            offset = offset,
            sort = sort,
            sortDir = sortDir,
            correlationId = correlationId
        )
    )

    // This function shows how the app deletes a payment.
    override suspend fun deletePayment(
        id: String,
        correlationId: PageId
    ): RepositoryResponse<Unit> = toRepositoryResponse(
        api.deletePayment(
            id = id,
            correlationId = correlationId
        )
    )
}
