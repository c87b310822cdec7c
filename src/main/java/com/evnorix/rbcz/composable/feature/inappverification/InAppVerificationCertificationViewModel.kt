package com.evnorix.rbcz.composable.feature.inappverification

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.CardWithEnrollmentInfo
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * PIN certification that approves the wallet token a requesting app named (the payload's token
 * reference) for the card chosen on the in-app verification screen. Both come from
 * InAppVerificationScreenData, which must be filled before this view model is created.
 */
@HiltViewModel
class InAppVerificationCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val creditCardsRepository: CreditCardsRepository,
    private val debitCardsRepository: DebitCardsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = resolvePageIdFor(InAppVerificationScreenData.cardInfo),
) {

    private val card = InAppVerificationScreenData.cardInfo

    /**
     * The token is activated on the card's own endpoint: debit cards on the debit repository,
     * every other card on the credit one. A missing card or token reference is reported as a
     * failure instead of calling the backend.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> {
        val tokenReference = InAppVerificationScreenData.getTokenReference()
        val cardId = card?.cardId
        return when {
            card == null || cardId == null || tokenReference == null -> RepositoryResponse.Failure(
                IllegalStateException("Card and token reference must not be null")
            )
            card.isDebit() -> debitCardsRepository.activateDebitCardToken(clientId, cardId, tokenReference, pageId)
            else -> creditCardsRepository.activateCreditCardToken(clientId, cardId, tokenReference, pageId)
        }
    }

    override fun getOperationName() = "A0*T${card?.number}"

    companion object {
        /** Debit cards map to the debit detail page and every other card to the credit detail page. */
        private fun resolvePageIdFor(card: CardWithEnrollmentInfo?) =
            if (card?.isDebit() == true) PageId.APP_CARDS_DEBIT_DETAIL else PageId.APP_CARDS_CREDIT_DETAIL
    }
}
