/*
 * Specialises PinCertificationViewModel for account insurance, sending either an enable or a
 * cancel request through AccountsRepository depending on the insurance state. Both the bank
 * account and the insurance come from the shared AccountScreenData singleton. The bank account is
 * captured once at construction, while the insurance is read again on every fetchTransactionId
 * call. The page id is fixed when the base class is constructed, using a companion extension
 * property. Two server message codes get their own error text, and all other failures go to the
 * base handling.
 */
package com.evnorix.rbcz.composable.feature.account.insurance

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.AccountInsuranceCancelRequestBody
import com.evnorix.rbcz.data.mch.model.request.AccountInsuranceEnableRequestBody
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.MchRequestException
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.threeten.bp.LocalDate

@HiltViewModel
class AccountInsuranceCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(
    context, powerAuth, mchClientContext, certificationUseCase, finalizeMTokenCertification,
    pageId = requireNotNull(AccountScreenData.instance.insurance).pageId
) {
    /**
     * Captured once when the view model is created; a missing account throws here and prevents
     * construction.
     */
    private val bankAccount = requireNotNull(AccountScreenData.instance.bankAccount)

    /**
     * Available sends an enable request and any other state sends a cancel request. Each
     * requireNotNull throws before any request is made when its field is missing, for example a
     * null variantId when enabling or a null insuranceId when cancelling.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        val insurance = requireNotNull(AccountScreenData.instance.insurance)
        // Coverage starts the day after the device's current local date and is sent as text
        // produced by Formatter.formatLocalDate.
        val effectiveFromDate = LocalDate.now().plusDays(1)
        return when (insurance.state) {
            // The enable body carries the client id, the numeric type and variant ids, the start
            // date, and an opportunityId that is always null.
            InsuranceState.Available ->
                accountsRepository.enableAccountInsurance(
                    accountId = requireNotNull(bankAccount.accountId),
                    body = AccountInsuranceEnableRequestBody(
                        clientId = clientId,
                        typeId = insurance.typeId.toInt(),
                        variantId = requireNotNull(insurance.variantId?.toInt()),
                        validFrom = Formatter.formatLocalDate(effectiveFromDate),
                        opportunityId = null
                    ),
                    pageId = pageId
                )

            else -> accountsRepository.cancelAccountInsurance(
                accountId = requireNotNull(bankAccount.accountId),
                body = AccountInsuranceCancelRequestBody(clientId = clientId),
                insuranceId = requireNotNull(insurance.insuranceId),
                pageId = pageId
            )
        }
    }

    /**
     * A fixed prefix is followed by the account prefix, the account number and
     * Constants.DEFAULT_PORT, joined by FormattingUtils.joinThreeParts.
     */
    override fun getOperationName(): String =
        "A0*Q" + FormattingUtils.joinThreeParts(
            bankAccount.accountPrefix, bankAccount.accountNumber, Constants.DEFAULT_PORT
        )

    override fun onError(t: Throwable) {
        // Only an MchRequestException whose message code is ERR_DEP_042 or ERR_DEP_062 gets a
        // dedicated string passed to showError.
        if (t is MchRequestException && t.messageCode == "ERR_DEP_042") {
            showError(context.getString(R.string.account_insurance_enable_result_nok_ERR_DEP_042))
        } else if (t is MchRequestException && t.messageCode == "ERR_DEP_062") {
            showError(context.getString(R.string.account_insurance_enable_result_nok_ERR_DEP_062))
        } else {
            // Any other throwable, including other MchRequestException codes, falls back to the
            // base class handling.
            super.onError(t)
        }
    }

    companion object {
        /**
         * Arranged maps to the cancel page, and every other state, Available included, maps to the
         * certification page. The value is read once, when the base constructor receives pageId.
         */
        private val InsuranceModel.pageId: PageId
            get() = when (state) {
                InsuranceState.Arranged -> PageId.APP_ACCOUNTS_INSURANCE_ACCIDENT_CERTIFICATION_CANCEL
                else -> PageId.APP_ACCOUNTS_INSURANCE_ACCIDENT_CERTIFICATION
            }
    }
}
