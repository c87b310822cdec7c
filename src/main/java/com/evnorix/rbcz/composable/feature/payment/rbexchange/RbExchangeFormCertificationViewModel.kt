/*
 * Certifies a currency exchange from the form stored in RbExchangeScreenData, using the shared
 * payment-certification flow of its base class. The form is read when the view model is built, and
 * init then starts certification. The two overrides give that flow a conversion submitted to the
 * payments repository and a compact operation string. In both, isBuy decides which amount and
 * currency are used.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.payment.base.PaymentCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.ConversionRequest
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.Formatter
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class RbExchangeFormCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    paymentsRepository: PaymentsRepository,
    accountsRepository: AccountsRepository,
    userRepository: UserRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PaymentCertificationViewModel(
    context, powerAuth, mchClientContext, paymentsRepository, accountsRepository, userRepository,
    certificationUseCase, finalizeMTokenCertification, PageId.APP_ACCOUNTS_NEWPAYMENT_CERTIFICATION
) {
    /**
     * Throws if RbExchangeScreenData.formData is still null, so the form must be stored before
     * this view model is created; it is declared above init, so it is set before initialize()
     * runs.
     */
    private val formData: RbExchangeFormData = RbExchangeScreenData.formData!!

    init {
        // The screen takes no PIN (ConfirmationCertificationScreen): the confirmation starts here.
        initialize()
    }

    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        // A buy sends fromAmount in fromCurrency and a sale sends toAmount in toCurrency; for
        // example, isBuy=false with toAmount 250 and toCurrency USD sends 250 USD. A null
        // advantageousFxRate is sent as false.
        val request = ConversionRequest.from(
            formData.account,
            formData.fromCurrency,
            formData.toCurrency,
            if (formData.isBuy) formData.fromAmount else formData.toAmount,
            if (formData.isBuy) formData.fromCurrency else formData.toCurrency,
            formData.conversionInfo.advantageousFxRate ?: false,
            RbExchangeScreenData.date,
            clientId3
        )
        return paymentsRepository.submitConversion(request, PageId.APP_ACCOUNTS_NEWPAYMENT_CERTIFICATION)
    }

    /**
     * Segments are joined by '*' and each after the first starts with a letter; for example,
     * isBuy=false, toAmount 250, toCurrency USD and fromCurrency CZK give "A0*A" + formatted 250 +
     * "USD*TCZK*TUSD".
     */
    override fun getOperationName(): String = buildString {
        append("A0")
        append('*'); append('A')
        append(
            if (formData.isBuy) Formatter.formatAltDecimal(formData.fromAmount)
            else Formatter.formatAltDecimal(formData.toAmount)
        )
        append(if (formData.isBuy) formData.fromCurrency else formData.toCurrency)
        append('*'); append('T'); append(formData.fromCurrency)
        append('*'); append('T'); append(formData.toCurrency)
    }
}
