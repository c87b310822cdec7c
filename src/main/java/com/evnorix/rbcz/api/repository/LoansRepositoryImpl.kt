package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.LoansLocalSource
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.ApplicationContractDocument
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.LoanApplicationDetail
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.CreateLoanApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.GenerateLoanBalanceConfirmationRequestBody
import com.evnorix.rbcz.data.mch.model.request.LoanAmortizationScheduleRequestBody
import com.evnorix.rbcz.data.mch.model.request.SaveInsuranceRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetNewLoanRepaymentDayRequestBody
import com.evnorix.rbcz.data.mch.model.request.applications.LoanOfferParamsRequestBody
import com.evnorix.rbcz.data.mch.model.response.CreateLoanApplicationResponse
import com.evnorix.rbcz.data.mch.model.response.LoanFacilityUtilizationResponse
import com.evnorix.rbcz.data.mch.model.response.LoanInsuranceOfferResponse
import com.evnorix.rbcz.data.mch.model.response.LoanOfferParamsResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.di.LoansRepositoryCoroutineScope
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.data.mch.model.request.Amount
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import org.threeten.bp.LocalDateTime

/**
 * Loans of the client, kept per loan category in localSource until clearCache. A list fetch runs in
 * the repository's scope, so a caller that goes away does not cancel it; hasPendingLoans tells
 * whether one is running.
 */
class LoansRepositoryImpl(
    private val api: MchApi,
    internal val catalogsRepository: CatalogsRepository,
    internal val localSource: LoansLocalSource,
    private val scope: LoansRepositoryCoroutineScope
) : LoansRepository {

    internal var lastFetchTime: LocalDateTime = LocalDateTime.now()
    private var pendingFetch: Deferred<RepositoryResponse<Array<Loan>>>? = null

    override suspend fun getLoans(
        clientId: Long,
        loanProvider: String,
        includeLoanDetail: Boolean,
        pageId: PageId
    ): RepositoryResponse<Array<Loan>> {
        localSource.getLoans(loanProvider)?.let { return RepositoryResponse.Success(it) }
        val fetch = scope.async {
            val response = api.getLoans(loanProvider, clientId, null, pageId)
                .mapToRepositoryResponse { LoansSyncMapper()(it) }
            if (response is RepositoryResponse.Success) {
                if (includeLoanDetail) response.response.forEach { fillLoanDetail(it, pageId) }
                LoansFetchCollector(this@LoansRepositoryImpl, loanProvider)(response.response)
            }
            response
        }
        pendingFetch = fetch
        return fetch.await()
    }

    override suspend fun getLoanDetails(clientId: Long, accountId: String, product: String, pageId: PageId): RepositoryResponse<out Loan> {
        val response = api.getLoan(accountId, product, clientId, pageId).toRepositoryResponse()
        if (response is RepositoryResponse.Success) fillLoanDetail(response.response, pageId)
        return response
    }

    override suspend fun createLoanApplication(application: CreateLoanApplicationRequestBody, pageId: PageId): RepositoryResponse<CreateLoanApplicationResponse> =
        api.createClientApplication(application, pageId).toRepositoryResponse()

    /** The wizard's session token is the offer's id in the path. */
    override suspend fun getLoanOfferParams(
        sessionToken: String,
        clientId: Long,
        requestedAmount: Amount?,
        requestedDuration: Int?,
        pageId: PageId
    ): RepositoryResponse<LoanOfferParamsResponse> =
        api.getLoanOfferParams(
            sessionToken,
            LoanOfferParamsRequestBody(clientId, requestedAmount?.amount, requestedAmount?.currencyId, requestedDuration),
            pageId
        ).toRepositoryResponse()

    /** offerId is the loan category of the insurance, callback the client's occupation type. */
    override suspend fun getLoanInsuranceOffer(
        clientId: Long,
        opportunityId: String,
        offerId: String,
        callback: String?,
        pageId: PageId
    ): RepositoryResponse<LoanInsuranceOfferResponse> =
        api.getLoansInsurances(clientId, opportunityId, offerId, callback, pageId).toRepositoryResponse()

    override suspend fun getLoan(loanCategory: String, loanId: String, clientId2: Long, pageId: PageId): RepositoryResponse<out Loan> =
        api.getLoan(loanId, loanCategory, clientId2, pageId).toRepositoryResponse()

    /** accountId is the offer's id, productCode the client's. */
    override suspend fun getLoanAccounts(accountId: String, productCode: Long, pageId: PageId): RepositoryResponse<out List<Account>> =
        api.getAccountsByOffer(accountId, productCode, pageId).toRepositoryResponse()

    override suspend fun getLoanApplicationDetail(clientId: Long, documentId: String, pageId: PageId): RepositoryResponse<LoanApplicationDetail> =
        api.getLoanApplicationDetail(documentId, clientId, pageId).toRepositoryResponse()

    /** operationId is the loan category. */
    override suspend fun getLoanFacilityUtilization(
        clientId: Long,
        accountId: String,
        operationId: String,
        page: Int?,
        limit: Int?,
        pageId: PageId
    ): RepositoryResponse<LoanFacilityUtilizationResponse> =
        api.getLoanFacilityUtilization(accountId, operationId, clientId, page, limit, pageId).toRepositoryResponse()

    override suspend fun saveInsurance(clientId: Long, insurance: SaveInsuranceRequestBody, pageId: PageId): RepositoryResponse<out TransactionIdResponse> =
        api.postInsurancesContract(insurance.apply { setClientId(clientId) }, pageId).toRepositoryResponse()

    /** clientId is the loan's id, accountId its category. */
    override suspend fun submitAmortizationSchedule(clientId: String, accountId: String, body: LoanAmortizationScheduleRequestBody, pageId: PageId): RepositoryResponse<Unit> =
        api.loansAmortizationSchedule(clientId, accountId, body, pageId).toRepositoryResponse()

    /** accountId is the application's transaction id. */
    override suspend fun getApplicationContractDocument(clientId: Long, accountId: String, pageId: PageId): RepositoryResponse<ApplicationContractDocument> =
        api.getContractApplicantSignAgreement(accountId, clientId, pageId).toRepositoryResponse()

    override suspend fun generateLoanBalanceConfirmation(loanCategory: String, loanId: String, requestBody: GenerateLoanBalanceConfirmationRequestBody, pageId: PageId): RepositoryResponse<Unit> =
        api.loansConfirmation(loanCategory, loanId, requestBody, pageId).toRepositoryResponse()

    /** clientId is the loan's id, accountId its category. */
    override suspend fun setNewLoanRepaymentDay(clientId: String, accountId: String, body: SetNewLoanRepaymentDayRequestBody, pageId: PageId): RepositoryResponse<Unit> =
        api.putLoansRepaymentDay(clientId, accountId, body, pageId).toRepositoryResponse()

    override fun clearCache() {
        pendingFetch?.cancel()
        pendingFetch = null
        localSource.clear()
    }

    override fun hasPendingLoans(): Boolean = pendingFetch?.isActive == true

    override fun getLastUpdateTime(): LocalDateTime = lastFetchTime
}
