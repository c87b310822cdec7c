/*
 * Adapts the domestic payment certification flow from DomesticPaymentCertificationViewModel for a
 * payment sent to a phone number. Every override reads the shared PaymentScreenData object, so
 * paymentData and selectedAccount must be filled in before the summary text, operation name or
 * transaction id is requested. The transaction id is taken from the recipient's phone data rather
 * than fetched. A successful finalize raises AccountPaymentsScreenData.firstFlag before handing
 * control back to the base class.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.composable.common.utils.parseHtml
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class PaymentToMobileCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    contactsRepository: ContactsRepository,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    userRepository: UserRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : DomesticPaymentCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    contactsRepository = contactsRepository,
    paymentsRepository = paymentsRepository,
    accountsRepository = accountsRepository,
    userRepository = userRepository,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
) {

    /**
     * Starts false, so isSignatureCheckEnabled reports false until this flag changes.
     */
    private var completed = false

    init {
        // Replaces the page id inherited from the base class with the phone-payment certification
        // page.
        pageId = PageId.APP_PNM_CERTIFICATION
    }

    override fun buildSummaryText(): AnnotatedString {
        // The amount is wrapped in <b> tags inside the format argument so parseHtml renders it
        // bold; a missing recipient name or formatted number is passed as an empty string instead
        // of null.
        val template = context.getString(
            R.string.pnm_label_finish_summary_android,
            "<b>" +
                    Formatter.formatDecimal(PaymentScreenData.paymentData?.amount) +
                    "</b>",
            PaymentScreenData.paymentData?.recipient?.name ?: "",
            PaymentScreenData.paymentData?.recipient?.phoneNumber?.formattedNumber ?: "",)

        return parseHtml(template)
    }

    /**
     * Concatenates fixed markers with three parts. First comes the formatted amount followed
     * directly by the memo, with a null memo treated as empty. Next comes the sender account
     * joined from prefix, number and Constants.DEFAULT_PORT, then the recipient's formatted phone
     * number.
     */
    override fun getOperationName(): String =
         "A1" + "*A" + Formatter.formatAltDecimal(PaymentScreenData.paymentData?.amount) + PaymentScreenData.paymentData?.memo.orEmpty() +
                "*Q" + FormattingUtils.joinThreeParts(
            PaymentScreenData.selectedAccount?.accountPrefix,
            PaymentScreenData.selectedAccount?.accountNumber,
            Constants.DEFAULT_PORT
        ) + "*Q" + PaymentScreenData.paymentData?.recipient?.formattedPhoneNumber

    /**
     * Always false for this payment type, replacing whatever the base class would report.
     */
    override val isSummaryEnabled: Boolean
        get() = false

    override val isSignatureCheckEnabled: Boolean
        get() = completed

    // The transaction id comes from the recipient's phone number data, no request is made.
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        // requireNotNull throws IllegalArgumentException when paymentData, recipient, phoneNumber
        // or extension is null, so a missing value fails here instead of producing an error
        // response.
        val transactionId = requireNotNull(PaymentScreenData.paymentData?.recipient?.phoneNumber?.extension)
        return RepositoryResponse.Success(TransactionIdResponse(transactionId))
    }

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        // Set before calling super, so the flag is already true by the time the base finalize
        // handling runs.
        AccountPaymentsScreenData.firstFlag = true
        super.onMchFinalizeSuccess(response)
    }

}
