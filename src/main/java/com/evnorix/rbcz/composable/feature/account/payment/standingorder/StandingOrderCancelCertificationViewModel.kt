/*
 * Runs PIN certification for cancelling a standing order, using the order and active account that
 * AccountPaymentsScreenData.cancelStandingOrderCertification holds when this ViewModel is created.
 * It overrides hooks of PinCertificationViewModel: fetchTransactionId sends the cancel request,
 * and getOperationName builds the operation text from the same two objects. After a successful
 * finalize it also sets a flag on the shared screen data.
 */
package com.evnorix.rbcz.composable.feature.account.payment.standingorder

import android.content.Context

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.StandingOrder
import com.evnorix.rbcz.data.mch.model.request.PaymentsSdpoCancelRequestBody
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.FormattingUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class StandingOrderCancelCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val paymentsRepository: PaymentsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.APP_ACCOUNTS_STANDING_DETAIL
) {
    /**
     * requireNotNull throws during construction if the certification data or either field is null,
     * so the screen data must be filled before this ViewModel is created.
     */
    private val standingOrder: StandingOrder = requireNotNull(AccountPaymentsScreenData.cancelStandingOrderCertification?.standingOrder)
    private val bankAccount: BankAccountWithCurrency = requireNotNull(AccountPaymentsScreenData.cancelStandingOrderCertification?.activeAccount)

    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        // accountId!! throws if the account has no id; clientId3 and pageId come from the base
        // class, with pageId fixed to APP_ACCOUNTS_STANDING_DETAIL by the constructor.
        return paymentsRepository.cancelSdpoPayment(
            body = PaymentsSdpoCancelRequestBody.from(
                standingOrder,
                bankAccount.accountId!!,
                clientId3,
                bankAccount.selectedCurrency
            ),
            pageId
        )
    }

    override fun getOperationName(): String {
        // Four segments joined with "*": the fixed "A1"; "A" plus the formatted amount directly
        // followed by the currency id; "Q" plus the source account's prefix, number and
        // Constants.DEFAULT_PORT; and "Q" plus the standing order's prefix, number and bank code.
        // The result has the shape "A1*A<amount><currency>*Q<source>*Q<counter>".
        val data = arrayOf(
            "A1",
            "A${Formatter.formatAltDecimal(standingOrder.amount)}${standingOrder.currencyId}",
            "Q${
                FormattingUtils.joinThreeParts(
                    bankAccount.accountPrefix,
                    bankAccount.accountNumber,
                    Constants.DEFAULT_PORT
                )
            }",
            "Q${
                FormattingUtils.joinThreeParts(
                    standingOrder.accountPrefix,
                    standingOrder.accountNumber,
                    standingOrder.bankCode
                )
            }"
        )
        return data.joinToString("*")
    }

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        super.onMchFinalizeSuccess(response)
        // Runs after the base finalize handling, so the flag changes only once that handling has
        // returned.
        AccountPaymentsScreenData.firstFlag = true
    }
}
