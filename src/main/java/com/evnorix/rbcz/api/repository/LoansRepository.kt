/*
 * Declares the loans data contract for listing and inspecting loans, applying for them, handling
 * loan insurance and changing repayment terms. Most members are suspend functions returning a
 * RepositoryResponse and annotated with @Throws(RequestException::class), which makes the
 * exception checked for Java callers. Some return a nullable RepositoryResponse, so null is an
 * outcome callers must handle apart from the response itself. The last three members are
 * synchronous and take no request arguments.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.ApplicationContractDocument
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.LoanApplicationDetail
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.data.mch.model.request.CreateLoanApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.GenerateLoanBalanceConfirmationRequestBody
import com.evnorix.rbcz.data.mch.model.request.LoanAmortizationScheduleRequestBody
import com.evnorix.rbcz.data.mch.model.request.SaveInsuranceRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetNewLoanRepaymentDayRequestBody
import com.evnorix.rbcz.data.mch.model.response.CreateLoanApplicationResponse
import com.evnorix.rbcz.data.mch.model.response.LoanFacilityUtilizationResponse
import com.evnorix.rbcz.data.mch.model.response.LoanInsuranceOfferResponse
import com.evnorix.rbcz.data.mch.model.response.LoanOfferParamsResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException
import org.threeten.bp.LocalDateTime

/**
 * clientId is Long in some members and String in others (
 * submitAmortizationSchedule, setNewLoanRepaymentDay), so callers
 * must pass the matching type.
 */
interface LoansRepository {
    suspend fun getLoans(
        clientId: Long,
        loanProvider: String,
        includeLoanDetail: Boolean,
        pageId: PageId
    ): RepositoryResponse<Array<Loan>>

    /**
     * The out projection lets an implementation return a response typed with any Loan subtype;
     * callers can only read a Loan from it.
     */
    @Throws(RequestException::class)
    suspend fun getLoanDetails(
        clientId: Long,
        accountId: String,
        product: String,
        pageId: PageId
    ): RepositoryResponse<out Loan>

    @Throws(RequestException::class)
    suspend fun createLoanApplication(
        application: CreateLoanApplicationRequestBody,
        pageId: PageId
    ): RepositoryResponse<CreateLoanApplicationResponse>

    /**
     * requestedAmount and requestedDuration are nullable, so offer parameters can be requested
     * without fixing either value.
     */
    @Throws(RequestException::class)
    suspend fun getLoanOfferParams(
        sessionToken: String,
        clientId: Long,
        requestedAmount: Amount?,
        requestedDuration: Int?,
        pageId: PageId
    ): RepositoryResponse<LoanOfferParamsResponse>

    @Throws(RequestException::class)
    suspend fun getLoanInsuranceOffer(
        clientId: Long,
        opportunityId: String,
        offerId: String,
        callback: String?,
        pageId: PageId,
    ): RepositoryResponse<LoanInsuranceOfferResponse>

    /**
     * Takes its client identifier as clientId2 and identifies the loan by loanCategory plus loanId
     * rather than by accountId.
     */
    @Throws(RequestException::class)
    suspend fun getLoan(
        loanCategory: String,
        loanId: String,
        clientId2: Long,
        pageId: PageId
    ): RepositoryResponse<out Loan>

    /**
     * No client identifier is passed; the list is keyed by accountId and a numeric productCode.
     */
    @Throws(RequestException::class)
    suspend fun getLoanAccounts(
        accountId: String,
        productCode: Long,
        pageId: PageId
    ): RepositoryResponse<out List<Account>>

    /**
     * The whole response is nullable, so an implementation may return null instead of a
     * RepositoryResponse; check for null before reading it.
     */
    @Throws(RequestException::class)
    suspend fun getLoanApplicationDetail(
        clientId: Long,
        documentId: String,
        pageId: PageId
    ): RepositoryResponse<LoanApplicationDetail>?

    @Throws(RequestException::class)
    suspend fun getLoanFacilityUtilization(
        clientId: Long,
        accountId: String,
        operationId: String,
        page: Int?,
        limit: Int?,
        pageId: PageId
    ): RepositoryResponse<LoanFacilityUtilizationResponse>?

    @Throws(RequestException::class)
    suspend fun saveInsurance(
        clientId: Long,
        insurance: SaveInsuranceRequestBody,
        pageId: PageId
    ): RepositoryResponse<out TransactionIdResponse>

    /**
     * RepositoryResponse<Unit> carries no payload, so the outcome is the only information
     * returned.
     */
    suspend fun submitAmortizationSchedule(
        clientId: String,
        accountId: String,
        body: LoanAmortizationScheduleRequestBody,
        pageId: PageId
    ): RepositoryResponse<Unit>

    /**
     * Like getLoanApplicationDetail, may return null instead of a response.
     */
    @Throws(RequestException::class)
    suspend fun getApplicationContractDocument(
        clientId: Long,
        accountId: String,
        pageId: PageId
    ): RepositoryResponse<ApplicationContractDocument>?

    @Throws(RequestException::class)
    suspend fun generateLoanBalanceConfirmation(
        loanCategory: String,
        loanId: String,
        requestBody: GenerateLoanBalanceConfirmationRequestBody,
        pageId: PageId
    ): RepositoryResponse<Unit>

    suspend fun setNewLoanRepaymentDay(
        clientId: String,
        accountId: String,
        body: SetNewLoanRepaymentDayRequestBody,
        pageId: PageId
    ): RepositoryResponse<Unit>

    fun clearCache()

    fun hasPendingLoans(): Boolean

    /**
     * Returns a non-null threetenbp LocalDateTime, which has no time zone or offset attached.
     */
    fun getLastUpdateTime(): LocalDateTime
}
