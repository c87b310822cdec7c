/*
 * Adapts the shared PIN certification flow to payment limit certification. It passes its
 * dependencies and a fixed page id up to PinCertificationViewModel and overrides two hooks of that
 * base class: one for the operation name and one for the transaction id request. Both hooks read
 * the amount and label held in PaymentLimitsScreenData, so that object must be filled before
 * certification runs.
 */
package com.evnorix.rbcz.composable.feature.paymentlimits

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.Formatter
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class PaymentLimitCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val paymentsRepository: PaymentsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.APP_SETTINGS_LIMITS_CERTIFICATION,
) {
    /**
     * The name is the literal prefix, then the amount formatted by Formatter.formatAltDecimal,
     * then the label, joined with no separators.
     */
    override fun getOperationName(): String {
        val screenData = PaymentLimitsScreenData
        return "A0*A" + Formatter.formatAltDecimal(screenData.amount) + screenData.label
    }

    /**
     * The label is sent as the currency id. The !! operators throw a NullPointerException if the
     * amount or the label is unset. clientId and pageId are inherited from the base class.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> = paymentsRepository.submitAmountPayment(
        companyId = clientId,
        amount = PaymentLimitsScreenData.amount!!,
        currencyId = PaymentLimitsScreenData.label!!,
        pageId = pageId
    )
}
