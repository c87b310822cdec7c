/*
 * Confirms drawing a credit card bonus to an account, as a PinCertificationViewModel tied to the
 * credit card detail page. Its inputs are read once from CardScreenData at construction. The
 * overrides give the base class the bonus request and the operation name. A successful finalize
 * refreshes the cards and raises the review event before the base handling runs.
 */
package com.evnorix.rbcz.composable.feature.card.bonuses

import androidx.lifecycle.MutableLiveData
import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.DrawingTypes
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.CardBonusRequestBody
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject

@HiltViewModel
class CreditCardBonusCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val creditCardsRepository: CreditCardsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    certificationUseCase,
    finalizeMTokenCertification,
    pageId = PageId.APP_CARDS_CREDIT_DETAIL
)
{
    private val card: Card
    private val creditCard: CreditCard
    private val amount: BigDecimal
    /**
     * Taken from CardScreenData.timestamp, which ConfirmBonusAction fills with the selected
     * account's id. It may be null.
     */
    private val requestId: Long?

    /** Set once the bonus is drawn: the screen then offers the store review. */
    val showInAppReviewFlowEvent = MutableLiveData(false)

    init {
        val cardScreenData = CardScreenData
        // Each !! throws if the previous screen left the field null, which makes construction of
        // the view model fail.
        card = cardScreenData.card!!
        creditCard = cardScreenData.creditCard!!
        amount = cardScreenData.amount!!
        requestId = cardScreenData.timestamp

        // This is called only after every field is assigned, because the overrides below read
        // those fields. The screen takes no PIN (ConfirmationCertificationScreen): the confirmation
        // starts here.
        initialize()
    }

    /**
     * Returns null when the card has no bonus or no drawing types, or when no entry has type
     * REWARD_TO_ACCOUNT.
     */
    private fun findRewardToAccountType(): DrawingTypes? {
        val drawingTypes = creditCard.bonus?.drawingTypes ?: return null
        // If several entries have type REWARD_TO_ACCOUNT, the first one in list order is used.
        return drawingTypes.firstOrNull { it.type == "REWARD_TO_ACCOUNT"  }
    }

    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> {
        // requireNotNull throws IllegalArgumentException when no such entry exists, so a request
        // is built only for cards that offer this drawing type.
        val reward = requireNotNull(findRewardToAccountType())

        // The arguments are positional, so their order must match CardBonusRequestBody's
        // constructor. multipleMin comes from the card's bonus, not from the drawing type.
        val body = CardBonusRequestBody(
            clientId3,
            "REWARD_TO_ACCOUNT",
            reward.availability,
            reward.usedTo,
            amount,
            creditCard.bonus?.multipleMin,
            reward.drawingSpared,
            reward.maximumDrawingAmount,
            requestId
        )

        return creditCardsRepository.requestCardBonus(card.cardId ?: "", body, pageId)
    }

    override fun getOperationName(): String {
        // A fixed prefix followed by the card number, with no formatting applied to the number.
        return "A0*T${card.number}"
    }

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        // The card refresh is requested before the event is raised and before the base class
        // handles the finalize.
        creditCardsRepository.refreshCards()
        showInAppReviewFlowEvent.value = true
        super.onMchFinalizeSuccess(response)
    }
}
