/*
 * Supplies the click-to-pay enrollment request to the shared PIN certification flow.
 * PinCertificationViewModel runs the certification and relies on this class's fetchTransactionId
 * and getOperationName overrides. The card and enrollment details come from the CardScreenData and
 * ClickToPayScreenData singletons, so both must be filled in before this view model is created or
 * the request is sent.
 */
package com.evnorix.rbcz.composable.feature.card.clicktopay

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CardsRepository
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class CardClickToPayCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val cardsRepository: CardsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    certificationUseCase,
    finalizeMTokenCertification,
    pageId = PageId.EMPTY
) {
    /**
     * Captured once at construction. The !! throws if no card is selected, so this view model
     * cannot be built without one. fetchTransactionId re-reads CardScreenData.card instead of
     * using this field.
     */
    private val card: Card = CardScreenData.card!!

    // Non-debit and debit cards are enrolled through different repository calls
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> = when (CardScreenData.card?.isDebit()) {
        // Non-debit cards, with isDebit false, are enrolled with sendPayment.
        false -> cardsRepository.sendPayment(
            clientId = ClickToPayScreenData.enrollCardBody.clientId,
            firstName = ClickToPayScreenData.enrollCardBody.firstName,
            lastName = ClickToPayScreenData.enrollCardBody.lastName,
            contact = ClickToPayScreenData.enrollCardBody.contact,
            cardId = CardScreenData.card?.cardId ?: "",
            pageId = PageId.EMPTY
        )
        // Debit cards use sendTransfer with the same arguments.
        true -> cardsRepository.sendTransfer(
            clientId = ClickToPayScreenData.enrollCardBody.clientId,
            firstName = ClickToPayScreenData.enrollCardBody.firstName,
            lastName = ClickToPayScreenData.enrollCardBody.lastName,
            contact = ClickToPayScreenData.enrollCardBody.contact,
            cardId = CardScreenData.card?.cardId ?: "",
            pageId = PageId.EMPTY
        )
        else -> RepositoryResponse.Failure(IllegalStateException("Card must not be null"))
    }

    /**
     * Builds the operation name from a fixed prefix and the captured card's number; for example,
     * number "1234" yields "A0*T1234".
     */
    override fun getOperationName(): String {
        return "A0*T${card.number}"
    }
}
