/*
 * Declares the operations a payments data source offers. They cover reference lookups such as
 * currencies, bank info and BIC checks, listing and searching of orders, batches, templates and
 * recipients, and creating, submitting, amending and cancelling payments, along with conversion
 * quotes and file download. Every method is a suspend function, so it must be called from a
 * coroutine, and every one wraps its payload in RepositoryResponse and takes a PageId. Most
 * declare RequestException, and several submission calls also declare
 * RequestExceptionWithValidationResults.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.RequestExceptionWithValidationResults
import com.evnorix.rbcz.api.model.Currency
import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.PaymentOverview
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import com.evnorix.rbcz.data.mch.model.PaymentTemplate
import com.evnorix.rbcz.data.mch.model.StandingOrder
import com.evnorix.rbcz.data.mch.model.request.BatchPaymentsCancelRequestBody
import com.evnorix.rbcz.data.mch.model.request.ConversionRequest
import com.evnorix.rbcz.data.mch.model.request.FpoPaymentRequest
import com.evnorix.rbcz.data.mch.model.request.PaymentTemplateUniqueResponse
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoCancelRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoTemplatesRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsFpoTemplatesRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsSdpoAmendRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsSdpoCancelRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsSdpoNewRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsSepaTemplatesRequestBody
import com.evnorix.rbcz.data.mch.model.request.SepaPaymentRequest
import com.evnorix.rbcz.data.mch.model.request.UpdatePaymentRecipientRequestBody
import com.evnorix.rbcz.data.mch.model.request.conversionInfo.ConversionConversionInfoRequest
import com.evnorix.rbcz.data.mch.model.request.conversionInfo.DomesticPaymentConversionInfoRequest
import com.evnorix.rbcz.data.mch.model.request.conversionInfo.ForeignPaymentConversionInfoRequest
import com.evnorix.rbcz.data.mch.model.response.BankBranchInfoResponse
import com.evnorix.rbcz.data.mch.model.response.BatchPaymentListItemResponse
import com.evnorix.rbcz.data.mch.model.response.DetectPaymentFormResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentFpoCancelResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentLimitResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsBatchesResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsDeleteResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsDpoListResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsFpoTemplateDetailResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsRecipientsResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsSepaCancelResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsSepaTemplatesDetailResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsTemplatesDetailResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsTemplatesResponse
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import com.evnorix.rbcz.data.mch.model.response.StandingOrdersDpoListResponse
import com.evnorix.rbcz.data.mch.model.response.SuggestValueDateResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.data.mch.model.response.payment.CheckBicResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse
import com.evnorix.rbcz.exc.RequestException
import java.io.File
import java.math.BigDecimal
import java.util.Date

interface PaymentsRepository {
    @Throws(RequestException::class)
    suspend fun getCurrencies(pageId: PageId): RepositoryResponse<Array<Currency>>

    /**
     * Callers that leave out refresh pass false. An overriding member inherits this default and
     * may not restate it, so the default can only be changed here.
     */
    @Throws(RequestException::class)
    suspend fun getBankInfoList(pageId: PageId, refresh: Boolean = false): RepositoryResponse<Array<BankInfo>>

    /**
     * sessionId comes before the order id here, while getStandingOrder puts the id first. Because
     * one is a String and the other a Long, a swapped positional call fails to compile rather than
     * sending the wrong value.
     */
    @Throws(RequestException::class)
    suspend fun getPaymentOrder(sessionId: String, orderId: Long, pageId: PageId): RepositoryResponse<PaymentOrder>

    @Throws(RequestException::class)
    suspend fun getStandingOrder(standingOrderId: Long, sessionId: String, pageId: PageId): RepositoryResponse<StandingOrder>

    @Throws(RequestException::class)
    suspend fun getBankBranchInfo(bic: String, companyId: Long, pageId: PageId): RepositoryResponse<BankBranchInfoResponse>

    /**
     * status, sortBy and sortOrder are adjacent required Strings, so a positional call that swaps
     * them still compiles. The optional filters default to null and come before pageId, so any
     * caller that skips a filter must pass pageId by name.
     */
    @Throws(RequestException::class)
    suspend fun getDpoList(
        companyId: Long,
        userId: Long,
        sessionId: String,
        offset: Long,
        limit: Long,
        status: String,
        sortBy: String,
        sortOrder: String,
        senderName: String? = null,
        dateFrom: Date? = null,
        dateTo: Date? = null,
        accountIban: String? = null,
        bic: String? = null,
        pageId: PageId,
    ): RepositoryResponse<PaymentsDpoListResponse>

    /**
     * This list has no status or sortOrder parameter, and sortBy may be null, unlike getDpoList
     * where all three are required Strings.
     */
    @Throws(RequestException::class)
    suspend fun getStandingOrdersDpoList(
        companyId: Long,
        userId: Long,
        sessionId: String,
        offset: Long,
        limit: Long,
        sortBy: String?,
        pageId: PageId,
    ): RepositoryResponse<StandingOrdersDpoListResponse>

    /**
     * offset and limit are nullable but have no default, so a caller must pass null explicitly to
     * leave paging unset. Most of the many optional filters are String?, with amountMin and
     * amountMax as BigDecimal? bounds. Named arguments are the practical way to keep values in the
     * right slots, and pageId must be named whenever a filter is skipped.
     */
    @Throws(RequestException::class)
    suspend fun searchDpoList(
        companyId: Long,
        userId: Long,
        sessionId: String,
        offset: Long?,
        limit: Long?,
        status: String,
        sortBy: String,
        sortOrder: String,
        recipientName: String? = null,
        dateFrom: Date? = null,
        dateTo: Date? = null,
        variableSymbol: String? = null,
        accountNumber: String? = null,
        bankCode: String? = null,
        amountMin: BigDecimal? = null,
        amountMax: BigDecimal? = null,
        currencyCode: String? = null,
        constantSymbol: String? = null,
        specificSymbol: String? = null,
        message: String? = null,
        paymentType: String? = null,
        pageId: PageId,
    ): RepositoryResponse<PaymentsDpoListResponse>

    /**
     * Takes the same body type and returns the same result as createDpoPayment. The two signatures
     * differ only by this explicit sessionId, and both may throw
     * RequestExceptionWithValidationResults as well as RequestException.
     */
    @Throws(RequestException::class, RequestExceptionWithValidationResults::class)
    suspend fun submitDpoPayment(
        body: PaymentsDpoRequestBody,
        sessionId: String,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun deleteStandingOrder(
        standingOrderId: Long,
        sessionId: String,
        pageId: PageId,
    ): RepositoryResponse<Unit>

    @Throws(RequestException::class, RequestExceptionWithValidationResults::class)
    suspend fun createDpoPayment(
        body: PaymentsDpoRequestBody,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun saveDpoTemplate(
        body: PaymentsDpoTemplatesRequestBody,
        pageId: PageId,
    ): RepositoryResponse<PaymentTemplate>

    @Throws(RequestException::class)
    suspend fun deletePaymentOrder(
        orderId: Long,
        sessionId: String,
        pageId: PageId,
    ): RepositoryResponse<Unit>

    /**
     * userId is an Int here but a Long in every other method. A caller holding a Long id must
     * convert it, and Long.toInt() silently keeps only the low 32 bits; for example, 4294967297
     * becomes 1.
     */
    @Throws(RequestException::class)
    suspend fun suggestValueDate(
        companyId: Long,
        userId: Int,
        paymentType: String,
        priority: Int,
        sessionId: String,
        pageId: PageId,
    ): RepositoryResponse<SuggestValueDateResponse>

    @Throws(RequestException::class)
    suspend fun cancelDpoPayment(
        body: PaymentsDpoCancelRequestBody,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * paymentType, accountNumber and sessionId may be null, but includeTemplates has no default
     * and must always be given.
     */
    @Throws(RequestException::class)
    suspend fun detectPaymentForm(
        companyId: Long,
        userId: Long,
        paymentType: String?,
        accountNumber: String?,
        includeTemplates: Boolean,
        sessionId: String?,
        pageId: PageId,
    ): RepositoryResponse<DetectPaymentFormResponse>

    @Throws(RequestException::class)
    suspend fun createFpoTemplate(
        body: PaymentsFpoTemplatesRequestBody,
        pageId: PageId,
    ): RepositoryResponse<PaymentTemplate>

    @Throws(RequestException::class)
    suspend fun getSepaTemplateDetail(
        templateId: Long,
        sessionId: String,
        pageId: PageId,
    ): RepositoryResponse<PaymentsSepaTemplatesDetailResponse>

    @Throws(RequestException::class)
    suspend fun getPaymentLimit(
        companyId: Long,
        pageId: PageId,
    ): RepositoryResponse<PaymentLimitResponse>

    /**
     * Mirrors the DPO pair: submitFpoPayment adds a sessionId to the FpoPaymentRequest that
     * createFpoPayment takes alone. Both declare the validation-results exception.
     */
    @Throws(RequestException::class, RequestExceptionWithValidationResults::class)
    suspend fun submitFpoPayment(
        request: FpoPaymentRequest,
        sessionId: String,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * sessionId is nullable here, as in detectPaymentForm, whereas the order and template lookups
     * require a non-null session.
     */
    @Throws(RequestException::class)
    suspend fun getPaymentOverview(
        companyId: Long,
        userId: Long,
        sessionId: String?,
        pageId: PageId,
    ): RepositoryResponse<PaymentOverview>

    /**
     * sessionId, paymentOrderId and userCompanyIdentification are three adjacent Strings, so a
     * swapped positional call compiles unnoticed, and named arguments avoid that. The order id is
     * a String here, while getPaymentOrder takes a Long.
     */
    @Throws(RequestException::class)
    suspend fun getFpoPaymentOrderDetail(
        companyId: Long,
        userId: Long,
        sessionId: String,
        paymentOrderId: String,
        userCompanyIdentification: String,
        pageId: PageId,
    ): RepositoryResponse<FpoPaymentOrderDetailResponse>

    suspend fun getFpoTemplateDetail(
        templateId: Long,
        sessionId: String,
        pageId: PageId,
    ): RepositoryResponse<PaymentsFpoTemplateDetailResponse>

    /**
     * getDomesticConversionInfo and getForeignConversionInfo return the same
     * PaymentConversionInfoResponse, so code that reads the quote can be shared across all three
     * request types.
     */
    @Throws(RequestException::class)
    suspend fun getConversionInfo(
        request: ConversionConversionInfoRequest,
        pageId: PageId,
    ): RepositoryResponse<PaymentConversionInfoResponse>

    @Throws(RequestException::class, RequestExceptionWithValidationResults::class)
    suspend fun submitConversion(
        request: ConversionRequest,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * Creating, cancelling and amending an SDPO each take a request body and return a
     * TransactionIdResponse. None of them declares the validation-results exception.
     */
    @Throws(RequestException::class)
    suspend fun createSdpoPayment(
        body: PaymentsSdpoNewRequestBody,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun getDomesticConversionInfo(
        request: DomesticPaymentConversionInfoRequest,
        pageId: PageId,
    ): RepositoryResponse<PaymentConversionInfoResponse>

    /**
     * Takes the same request and returns the same type as submitSepaPayment. This variant adds
     * only the sessionId argument.
     */
    @Throws(RequestException::class, RequestExceptionWithValidationResults::class)
    suspend fun submitSepaPaymentWithId(
        request: SepaPaymentRequest,
        sessionId: String,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    @Throws(RequestException::class, RequestExceptionWithValidationResults::class)
    suspend fun submitSepaPayment(
        request: SepaPaymentRequest,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * types is an Array<String>, so one call can ask for several template types at once. Unlike
     * searchDpoList, offset and limit here are non-null Longs.
     */
    @Throws(RequestException::class)
    suspend fun getPaymentTemplates(
        companyId: Long,
        offset: Long,
        limit: Long,
        sessionId: String,
        types: Array<String>,
        sortBy: String?,
        pageId: PageId,
    ): RepositoryResponse<PaymentsTemplatesResponse>

    @Throws(RequestException::class)
    suspend fun getPaymentTemplateDetail(
        templateId: Long,
        sessionId: String,
        pageId: PageId,
    ): RepositoryResponse<PaymentsTemplatesDetailResponse>

    @Throws(RequestException::class)
    suspend fun deleteBatchPayment(
        batchPaymentId: Long,
        sessionId: String,
        pageId: PageId,
    ): RepositoryResponse<Unit>

    /**
     * accountId and paymentOrderId are adjacent Strings after sessionId. Unlike
     * getFpoPaymentOrderDetail, this call takes an account id and no userCompanyIdentification, so
     * the two detail lookups cannot share one argument list.
     */
    @Throws(RequestException::class)
    suspend fun getSepaPaymentOrderDetail(
        companyId: Long,
        userId: Long,
        sessionId: String,
        accountId: String,
        paymentOrderId: String,
        pageId: PageId,
    ): RepositoryResponse<SepaPaymentOrderDetailResponse>

    /**
     * Paging here uses non-null Int offset and limit, while getPaymentBatches and
     * getPaymentBatchPaymentList use Long?. Code that reuses one paging state across these calls
     * must convert between the types.
     */
    @Throws(RequestException::class)
    suspend fun getPaymentRecipients(
        companyId: Long,
        offset: Int,
        limit: Int,
        sortBy: String?,
        name: String?,
        accountNumber: String?,
        pageId: PageId,
    ): RepositoryResponse<PaymentsRecipientsResponse>

    @Throws(RequestException::class)
    suspend fun getPaymentBatches(
        companyId: Long,
        userId: Long,
        sessionId: String,
        offset: Long?,
        limit: Long?,
        sortBy: String?,
        filterByDate: String?,
        pageId: PageId,
    ): RepositoryResponse<PaymentsBatchesResponse>

    /**
     * name, accountNumber and bankCode are all nullable, and the result is a single
     * PaymentRecipient rather than a page of them.
     */
    @Throws(RequestException::class)
    suspend fun getPaymentRecipient(
        companyId: Long,
        name: String?,
        accountNumber: String?,
        bankCode: String?,
        pageId: PageId,
    ): RepositoryResponse<PaymentRecipient>

    /**
     * Recipients are identified by a String recipientId here and in deleteRecipient. Neither call
     * takes a sessionId, and both report only the outcome through RepositoryResponse<Unit>.
     */
    @Throws(RequestException::class)
    suspend fun updatePaymentRecipient(
        recipientId: String,
        body: UpdatePaymentRecipientRequestBody,
        pageId: PageId,
    ): RepositoryResponse<Unit>

    @Throws(RequestException::class)
    suspend fun getForeignConversionInfo(
        request: ForeignPaymentConversionInfoRequest,
        pageId: PageId,
    ): RepositoryResponse<PaymentConversionInfoResponse>

    /**
     * The caller supplies the destination File, and the response carries a File back. sessionId,
     * fileId and fileType are adjacent Strings, so named arguments keep them apart.
     */
    @Throws(RequestException::class)
    suspend fun downloadPaymentFile(
        destination: File,
        sessionId: String,
        companyId: Long,
        userId: Long,
        fileId: String,
        fileType: String,
        pageId: PageId,
    ): RepositoryResponse<File>

    @Throws(RequestException::class)
    suspend fun deleteRecipient(
        recipientId: String,
        pageId: PageId,
    ): RepositoryResponse<Unit>

    /**
     * amount is a BigDecimal so the exact decimal value is kept. Building it from a String such as
     * "0.10" avoids the binary error that BigDecimal(0.1) would carry.
     */
    @Throws(RequestException::class)
    suspend fun submitAmountPayment(
        companyId: Long,
        amount: BigDecimal,
        currencyId: String,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    @Throws(RequestException::class, RequestExceptionWithValidationResults::class)
    suspend fun createFpoPayment(
        request: FpoPaymentRequest,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * Takes the same body type as saveDpoTemplate and also returns a PaymentTemplate. This call
     * differs by its leading sessionId parameter.
     */
    @Throws(RequestException::class)
    suspend fun createDpoTemplate(
        sessionId: String,
        body: PaymentsDpoTemplatesRequestBody,
        pageId: PageId,
    ): RepositoryResponse<PaymentTemplate>

    @Throws(RequestException::class)
    suspend fun deleteSepaTemplate(
        templateId: Long,
        sessionId: String,
        pageId: PageId,
    ): RepositoryResponse<Unit>

    @Throws(RequestException::class)
    suspend fun saveSepaTemplate(
        body: PaymentsSepaTemplatesRequestBody,
        pageId: PageId,
    ): RepositoryResponse<PaymentTemplate>

    @Throws(RequestException::class)
    suspend fun cancelSdpoPayment(
        body: PaymentsSdpoCancelRequestBody,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun checkBic(
        companyId: Long,
        bic: String,
        pageId: PageId,
    ): RepositoryResponse<CheckBicResponse>

    @Throws(RequestException::class)
    suspend fun amendSdpoPayment(
        body: PaymentsSdpoAmendRequestBody,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun getUniqueTemplate(
        templateId: Long,
        sessionId: String,
        pageId: PageId,
    ): RepositoryResponse<PaymentTemplateUniqueResponse>

    /**
     * offset and limit are nullable without defaults, so callers must pass null explicitly when
     * they do not page. The batch is selected by a Long batchId.
     */
    @Throws(RequestException::class)
    suspend fun getPaymentBatchPaymentList(
        companyId: Long,
        sessionId: String,
        batchId: Long,
        offset: Long?,
        limit: Long?,
        pageId: PageId,
    ): RepositoryResponse<BatchPaymentListItemResponse>

    /**
     * Takes the whole FpoPaymentOrderDetailResponse, the type getFpoPaymentOrderDetail returns,
     * rather than an id. This ties a cancel to the detail object fetched earlier.
     */
    @Throws(RequestException::class)
    suspend fun cancelFpoPayment(
        detail: FpoPaymentOrderDetailResponse,
        pageId: PageId,
    ): RepositoryResponse<PaymentFpoCancelResponse>

    /**
     * Takes the SepaPaymentOrderDetailResponse that getSepaPaymentOrderDetail returns, in the same
     * way cancelFpoPayment takes its detail type.
     */
    @Throws(RequestException::class)
    suspend fun cancelSepaPayment(
        detail: SepaPaymentOrderDetailResponse,
        pageId: PageId,
    ): RepositoryResponse<PaymentsSepaCancelResponse>

    /**
     * Acts on a request body together with a cancelFlag Boolean. It returns a
     * PaymentsDeleteResponse, unlike deleteBatchPayment, whose Unit result carries no data.
     */
    @Throws(RequestException::class)
    suspend fun cancelBatchPayments(
        companyId: Long,
        body: BatchPaymentsCancelRequestBody,
        cancelFlag: Boolean,
        pageId: PageId,
    ): RepositoryResponse<PaymentsDeleteResponse>
}
