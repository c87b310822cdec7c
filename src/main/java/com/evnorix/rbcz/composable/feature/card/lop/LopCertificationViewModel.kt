/*
 * Supplies the LOP-specific parts to the shared PIN certification view model: an operation name
 * string and the call that fetches a transaction id. Its data comes from the shared objects
 * CardScreenData, LopScreenData and PaymentScreenData, so earlier screens must fill them first. A
 * required value that is null makes requireNotNull throw IllegalArgumentException.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import android.content.Context

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.LoanOnPhoneApplicationRequest
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class LopCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val creditCardsRepository: CreditCardsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.APP_APP_CREDIT_CARD_LOP_CERTIFICATION
) {
    /**
     * Read once at construction, so building the view model throws if no card was selected.
     */
    private val card: Card = requireNotNull(CardScreenData.card)

    /**
     * With address "Main 1" and card number 1234 this gives "A0*QMain 1*T1234". With no payment
     * data, the address part becomes the text "null", because a null inside a string template
     * prints as "null".
     */
    override fun getOperationName(): String =
         "A0*Q${PaymentScreenData.paymentData?.getFullAddress()}*T${card.number}"

    /**
     * LOP and payment data are read when this runs, not at construction, so any values set after
     * the view model was created are used.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> {
        val customerId = clientId
        val lopData = LopScreenData
        val request = LoanOnPhoneApplicationRequest(
            customerId = customerId,
            linkId = requireNotNull(lopData.linkId),
            prodCode = requireNotNull(lopData.prodCode),
            interestRate = requireNotNull(lopData.interestAmount),
            fees = requireNotNull(lopData.feeAmount),
            redirectionSortCode = PaymentScreenData.paymentData?.sortCode,
            offerId = requireNotNull(lopData.offerId),
            redirectDescription = PaymentScreenData.paymentData?.description,
            redirectAccount = PaymentScreenData.paymentData?.accountNumber,
            addr1 = PaymentScreenData.paymentData?.addressLine1,
            addr2 = requireNotNull(PaymentScreenData.paymentData?.addressLine2),
            addr3 = requireNotNull(PaymentScreenData.paymentData?.addressLine3),
            installmentCount = requireNotNull(lopData.variant?.installmentCount),
        )
        // A card with a null id sends an empty cardId instead of failing, and pageId is the one
        // given to the base class.
        return creditCardsRepository.applyLoanOnPhone(
            cardId = card.cardId ?: "",
            request = request,
            pageId = pageId,
        )
    }
}
