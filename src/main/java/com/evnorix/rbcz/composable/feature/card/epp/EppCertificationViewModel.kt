/*
 * Specialises the shared PIN certification view model to create an EPP application for a card. The
 * installment and card come from shared screen-data holders at construction, and the transaction
 * is read only when the transaction ID is fetched. A successful finalize refreshes the cards
 * before the base handling runs.
 */
package com.evnorix.rbcz.composable.feature.card.epp

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.CreateEppApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.Formatter
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class EppCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val creditCardsRepository: CreditCardsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(context, powerAuth, mchClientContext, certificationUseCase, finalizeMTokenCertification, pageId = PageId.APP_APP_CREDIT_CARD_EPP_CERTIFICATION) {

    /**
     * requireNotNull throws IllegalArgumentException if EppScreenData.installment or
     * CardScreenData.card is still null, so both must be set before this view model is created.
     */
    private val installment = requireNotNull(EppScreenData.installment)
    private val card = requireNotNull(CardScreenData.card)

    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        val transaction = requireNotNull(EppScreenData.transaction)
        // The body combines the inherited clientId, the stored timestamp, the transaction's
        // primaryId and the installment; a null primaryId, transactionId or cardId throws before
        // any repository call.
        val requestBody = CreateEppApplicationRequestBody(clientId, EppScreenData.timestamp,
            requireNotNull(transaction.primaryId), installment)
        return creditCardsRepository.createEppApplication(
            cardId = requireNotNull(card.cardId),
            transactionId = requireNotNull(transaction.transactionId),
            requestBody = requestBody,
            pageId = pageId
        )
    }

    /**
     * Concatenates A0*A, the total repayment amount formatted by Formatter.formatAltDecimal, the
     * currency id, then *T and the card number.
     */
    override fun getOperationName() = "A0*A${Formatter.formatAltDecimal(installment.totalRepaymentAmount)}${installment.totalRepaymentAmountCurrencyId}*T${card.number}"

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        // The card refresh is requested before delegating to the base finalize handling.
        creditCardsRepository.refreshCards()
        super.onMchFinalizeSuccess(response)
    }
}
