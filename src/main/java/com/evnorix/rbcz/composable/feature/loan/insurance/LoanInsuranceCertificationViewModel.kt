/*
 * Runs the PIN certification flow that saves a loan insurance change by supplying the hooks that
 * PinCertificationViewModel declares: getting a transaction ID, naming the operation and handling
 * a successful finalize. The loan and insurance are read from LoanScreenData once, during
 * construction. Both must be set before the view model is created, or the !! and requireNotNull
 * calls throw. The request and the operation name use the same type rule: the insurance typeId
 * when the state is Available, otherwise "D".
 */
package com.evnorix.rbcz.composable.feature.loan.insurance

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.loan.LoanScreenData
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.LoanInsuranceModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.SaveInsuranceRequestBody
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class LoanInsuranceCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val loansRepository: LoansRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = pageIdFor(LoanScreenData.insurance!!),
) {
    /**
     * This captures the current reference, so a later reassignment in LoanScreenData is not seen
     * by this instance.
     */
    private val loan: Loan = requireNotNull(LoanScreenData.loan)
    private val insurance: InsuranceModel = requireNotNull(LoanScreenData.insurance)

    /**
     * Sends the save-insurance request and returns its response as is. The first field is "1" only
     * when loanType is "TRS" and null otherwise. The type field follows the same Available-or-"D"
     * rule as getOperationName.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> =
        loansRepository.saveInsurance(
            clientId = clientId3,
            SaveInsuranceRequestBody(
                if (loan.loanType == "TRS") "1" else null,
                loan.loanId,
                loan.loanCategory,
                loan.contractNumber,
                if (insurance.state == InsuranceState.Available) insurance.typeId else "D",
                null
            ),
            pageId = pageId,
        )

    /**
     * Joins the prefix "A0", the contract number and the type code with "*T" separators. For
     * example, contract 123 with an Available typeId X gives "A0*T123*TX", and any other state
     * gives "A0*T123*TD".
     */
    override fun getOperationName(): String =
         "A0" + "*T" + loan.contractNumber + "*T" +
                (if (insurance.state == InsuranceState.Available) insurance.typeId else "D")

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        // The repository cache is cleared before delegating to the base handling, once the change
        // has been confirmed.
        loansRepository.clearCache()
        super.onMchFinalizeSuccess(response)
    }

    companion object {
        /**
         * Chooses the page by runtime type: a LoanInsuranceModel maps to the loan insurance page,
         * and any other InsuranceModel maps to the micro insurance page. It is called in the
         * superclass constructor arguments, before this class's own fields are initialised.
         */
        private fun pageIdFor(insuranceModel: InsuranceModel): PageId =
            if (insuranceModel is LoanInsuranceModel) PageId.APP_LOANS_INSURANCE_PPI
            else PageId.APP_LOANS_MICRO_INSURANCE_PPI
    }
}
