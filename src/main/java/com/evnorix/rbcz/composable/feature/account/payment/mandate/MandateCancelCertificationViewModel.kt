/*
 * Supplies the mandate-cancellation details to the shared PIN certification flow of
 * PinCertificationViewModel. At construction it reads the mandate and payer account from
 * AccountPaymentsScreenData.cancelMandateCertification and fails at once if either is missing. The
 * overrides then use those two values. fetchTransactionId sends the cancel request built from the
 * mandate's stored fields. getOperationName builds the operation string from amount and account
 * parts. onMchFinalizeSuccess sets AccountPaymentsScreenData.firstFlag after the base handling.
 */
package com.evnorix.rbcz.composable.feature.account.payment.mandate

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.MandatesRepository
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.CancelMandateRequest
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.MandateResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.formatDate
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The fixed pageId passed to the base class is also sent with the cancel request in
 * fetchTransactionId.
 */
@HiltViewModel
class MandateCancelCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val mandatesRepository: MandatesRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(context, powerAuth, mchClientContext, certificationUseCase, finalizeMTokenCertification, pageId = PageId.APP_MANDATES_COLLECTION_MANDATES_CANCEL) {

    /**
     * requireNotNull throws IllegalArgumentException when the shared data or its mandate is null,
     * so this view model cannot be built without a selected mandate; the value is captured once,
     * and later changes to the shared object do not reach it.
     */
    private val mandateResponse: MandateResponse =
        requireNotNull(AccountPaymentsScreenData.cancelMandateCertification?.mandate)

    private val bankAccountWithCurrency: BankAccountWithCurrency =
        requireNotNull(AccountPaymentsScreenData.cancelMandateCertification?.payerAccount)

    /**
     * Each request field is copied from the mandate except debitAccountId, which comes from the
     * payer account and must be non-null. validTo stays null when the mandate has no end date.
     * deleteDebitAccount is true only when validDuringLifeOnly is exactly true, so null gives
     * false.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> =
        mandatesRepository.cancelMandate(
            CancelMandateRequest(
                clientId = clientId,
                uniqueBankRefId = mandateResponse.uniqueBankRefId,
                debitAccountId = bankAccountWithCurrency.accountId!!,
                debitAccountCurrencyId = mandateResponse.debitAccountCurrencyId,
                creditAccountNumberPrefix = mandateResponse.creditAccountNumberPrefix,
                creditAccountNumber = mandateResponse.creditAccountNumber,
                creditAccountBankCode = mandateResponse.creditBankCode,
                periodicMaxAmount = mandateResponse.periodicMaxAmount,
                periodicCurrencyCode = mandateResponse.periodicCurrencyCode,
                oneShotMaxAmount = mandateResponse.oneshotMaxAmount,
                oneShotCurrencyCode = mandateResponse.oneshotCurrencyCode,
                frequencyType = mandateResponse.frequencyType,
                validFrom = mandateResponse.validFrom.formatDate(),
                validTo = mandateResponse.validTo?.formatDate(),
                description = mandateResponse.description,
                variableSymbol = mandateResponse.variableSymbol,
                specificSymbol = mandateResponse.specificSymbol,
                deleteDebitAccount = mandateResponse.validDuringLifeOnly == true
            ),
            pageId
        )

    /**
     * The string joins fixed markers, the formatted maximum amount followed by the debit currency,
     * and then two accounts. The debit account joins its prefix, number and
     * Constants.DEFAULT_PORT; the credit account joins its prefix, number and bank code.
     */
    override fun getOperationName(): String {
        return "A1*" +
                "A" + Formatter.formatAltDecimal(mandateResponse.maxAmount) +
                mandateResponse.debitAccountCurrencyId +
                "*Q" + FormattingUtils.joinThreeParts(
            mandateResponse.debitAccountNumberPrefix,
            mandateResponse.debitAccountNumber,
            Constants.DEFAULT_PORT
        ) +
                "*Q" + FormattingUtils.joinThreeParts(
            mandateResponse.creditAccountNumberPrefix,
            mandateResponse.creditAccountNumber,
            mandateResponse.creditBankCode
        )
    }

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        // super runs first, so the base finalize handling completes before the shared flag
        // changes; the flag is set only on this success path.
        super.onMchFinalizeSuccess(response)
        AccountPaymentsScreenData.firstFlag = true
    }

}
