/*
 * Requests a replacement for the debit card held in the shared CardTrackingScreenData, as the
 * transaction step of the PIN certification flow inherited from PinCertificationViewModel.
 * fetchTransactionId reads the card and the chosen PIN delivery from that screen state, builds a
 * DebitCardReplacementRequestBody and sends it through DebitCardsRepository inside
 * repositoryRequest. CardTrackingScreenData must be filled in before fetchTransactionId runs, or
 * the request goes out with empty fields.
 */
package com.evnorix.rbcz.composable.feature.card.tracking.replacement

import android.content.Context

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.debitcard.DebitCardPinDeliveryType
import com.evnorix.rbcz.composable.feature.card.tracking.CardTrackingScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.DebitCardDeliveryType
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.DebitCardReplacementRequestBody
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.utils.repositoryRequest

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class ReplacementCardRequestCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    private val clientContext: MchClientContext,
    private val debitCardsRepository: DebitCardsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = clientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.EMPTY,
) {
    /**
     * Produces the transaction to be certified by sending the replacement request, and returns
     * whatever repositoryRequest makes of the repository result.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> = repositoryRequest {
        // If no card is stored or it is not a DebitCard, card is null and cardId, deliveryKind and
        // pinDeliveryKind all fall back to empty strings; the request is still sent.
        val card = CardTrackingScreenData.card as? DebitCard
        val cardId = card?.cardId ?: ""
        val clientId = clientContext.clientId2
        val deliveryKind = card?.getDebitCardDeliveryType()?.type ?: ""
        // Internet banking PIN delivery wins; otherwise the PIN follows the card's delivery address
        val pinDeliveryKind = if (CardTrackingScreenData.pinDeliveryType == DebitCardPinDeliveryType.InternetBanking) {
            DebitCardPinDeliveryType.InternetBanking.type
        } else {
            // For example, a card delivered to CompanyAddress with a non-internet-banking PIN
            // choice gets the CompanyAddress PIN type, while any other delivery type or a null
            // card gives an empty string.
            when (card?.getDebitCardDeliveryType()) {
                DebitCardDeliveryType.Address -> DebitCardPinDeliveryType.ClientAddress.type
                DebitCardDeliveryType.CompanyAddress -> DebitCardPinDeliveryType.CompanyAddress.type
                else -> ""
            }
        }
        // The same PageId.EMPTY is passed to the base class.
        debitCardsRepository.requestDebitCardReplacement(
            cardId = cardId,
            replacementRequest = DebitCardReplacementRequestBody(
                clientId = clientId,
                deliveryType = deliveryKind,
                pinDeliveryType = pinDeliveryKind
            ),
            pageId = PageId.EMPTY
        )
    }

    /**
     * Builds the operation name from a fixed prefix followed by certificationChallenge.
     */
    override fun getOperationName(): String = "A0*T$certificationChallenge"
}
