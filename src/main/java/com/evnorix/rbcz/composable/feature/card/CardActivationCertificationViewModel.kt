/*
 * Runs the certification step of a card activation on top of PinCertificationViewModel. The card
 * and activation flow are read from CardScreenData, which must be filled before this ViewModel is
 * built, or the non-null assertions throw. The flow and the card type choose which repository call
 * supplies the transaction id. After finalization succeeds, card data is refreshed and an
 * activation result is posted, and errors are mapped to results too. Separately, startWallet
 * creates the wallet, and tokenizeCard then enrolls the card and pushes it to that wallet.
 */
package com.evnorix.rbcz.composable.feature.card

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.CardPushTokenizeRequest
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.MchRequestException
import com.evnorix.rbcz.googlepay.TapAndPayWallet
import com.evnorix.rbcz.googlepay.TapAndPayWalletImpl
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CardActivationCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val debitCardsRepository: DebitCardsRepository,
    private val creditCardsRepository: CreditCardsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = resolvePageIdFor(CardScreenData.card!!)
) {

    companion object {
        /**
         * Lives in the companion because the page id is needed in the superclass constructor call,
         * before any instance fields exist. Debit cards map to the debit detail page and every
         * other card to the credit detail page.
         */
        private fun resolvePageIdFor(card: Card) =
            if (card.isDebit()) PageId.APP_CARDS_DEBIT_DETAIL else PageId.APP_CARDS_CREDIT_DETAIL
    }

    /**
     * Observed by the screen. It is written only by onError and onMchFinalizeSuccess.
     */
    val activationResult = MutableLiveData<CardActivationResult>()

    /**
     * Reads CardScreenData a second time, separately from the constructor argument, so both reads
     * expect the same non-null card.
     */
    private val card = CardScreenData.card!!
    val flow = CardScreenData.activationFlow!!

    val isWalletAvailable = MutableLiveData(false)

    /**
     * These and walletAccountId are passed to the enroll calls as they stand, which may be null.
     */
    private var cardReferenceId: String? = null
    private var walletAccountId: String? = null

    private var wallet: TapAndPayWallet? = null

    /**
     * A PIN counts as displayable only in the physical Debit or Credit flows, and only when the
     * logged-in user is the holder. Debit cards use hasPin, with null read as false. Any non-debit
     * card is cast to CreditCard.
     */
    private fun hasDisplayablePin(): Boolean {
        return when (flow) {
            CardActivationFlow.Debit,
            CardActivationFlow.Credit -> {
                if (card.loggedUserIsHolder == true) {
                    return if (card.isDebit()) {
                        card.hasPin ?: false
                    } else {
                        (card as CreditCard).canDisplayPin()
                    }
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * The four digital-type flows share one branch, which splits on card type. A null cardId is
     * sent as an empty string.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> = when (flow) {
        CardActivationFlow.Credit -> {
            creditCardsRepository.blockCreditCards(clientId, card.cardId.orEmpty(), pageId)
        }
        CardActivationFlow.Debit -> {
            debitCardsRepository.cancelDebitCard(clientId, card.cardId.orEmpty(), pageId)
        }
        CardActivationFlow.Digital,
        CardActivationFlow.DigitalSplash,
        CardActivationFlow.Virtual,
        CardActivationFlow.Wallet -> {
            if (card.isDebit()) {
                debitCardsRepository.unblockDebitCard(clientId, card.cardId.orEmpty(), pageId)
            } else {
                creditCardsRepository.unblockCreditCards(
                    clientId,
                    card.cardId.orEmpty(),
                    pageId
                )
            }
        }

    }

    /**
     * The operation name is a fixed prefix followed by the card number.
     */
    override fun getOperationName() = "A0*T${card.number}"

    /**
     * Must run before tokenizeCard, because pushCard is reached through a nullable reference and
     * does nothing while the wallet is null.
     */
    fun startWallet(activity: FragmentActivity) {
        wallet = TapAndPayWalletImpl(activity).apply {
            registerListener(object : TapAndPayWallet.Listener {

            })
            cancel()
        }
    }

    fun tokenizeCard() {
        // Loading is set before the coroutine starts and cleared once the enroll response returns,
        // whatever that response is.
        isLoading.value = true
        viewModelScope.launch {
            val response = if (!card.isDebit()) {
                repositoryRequestSuccessResponse {
                    creditCardsRepository.enrollCard(
                        clientId,
                        card.cardId.orEmpty(),
                        card.isVisa(),
                        walletAccountId,
                        cardReferenceId,
                        pageId
                    )
                }
            } else {
                repositoryRequestSuccessResponse {
                    debitCardsRepository.enrollDebitCard(
                        clientId,
                        card.cardId.orEmpty(),
                        card.isVisa(),
                        walletAccountId,
                        cardReferenceId,
                        pageId
                    )
                }
            }
            isLoading.value = false
            // A null response from repositoryRequestSuccessResponse skips the push, leaving only
            // the cleared loading state.
            if (response != null) {
                val request = CardPushTokenizeRequest(response, card)
                wallet?.pushCard(request)
            }
        }
    }

    /**
     * For 400 errors the message code picks the result, and a 403 gives a general error with the
     * 403 text. Every other throwable, including other MchRequestException statuses, goes to the
     * superclass.
     */
    override fun onError(t: Throwable) {
        if (t is MchRequestException && t.statusCode == 400) {
            when (t.messageCode) {
                "BR_DCA_003", "TXT_DCA_001", "TXT_DCA_002" -> {
                    activationResult.value = CardActivationResult.AlmostExpired
                }
                "TXT_DCA_084" -> {
                    activationResult.value = CardActivationResult.NegativeBalance
                }
                else -> {
                    // Any 400 code not listed above gets a general error with its default message.
                    activationResult.value = CardActivationResult.GeneralError()
                }
            }
        } else if (t is MchRequestException && t.statusCode == 403) {
            activationResult.value =
                CardActivationResult.GeneralError(R.string.COMMON_ERROR_403)
        } else {
            super.onError(t)
        }
    }

    /**
     * The card cache is cleared for debit cards or refreshed for credit cards before the result is
     * posted. The when covers every flow, so each successful finalize posts exactly one result.
     */
    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        if (card.isDebit()) {
            debitCardsRepository.clearCache()
        } else {
            creditCardsRepository.refreshCards()
        }
        when (flow) {
            CardActivationFlow.Credit,
            CardActivationFlow.Debit -> {
                // For example, a Debit flow where the user is the holder and hasPin is true posts
                // PlasticSuccess(true). If hasPin is null, it posts PlasticSuccess(false).
                activationResult.value = CardActivationResult.PlasticSuccess(hasDisplayablePin())
            }
            CardActivationFlow.Digital,
            CardActivationFlow.DigitalSplash,
            CardActivationFlow.Virtual,
            CardActivationFlow.Wallet -> {
                activationResult.value = CardActivationResult.DigitalSuccess
            }
        }
    }

}
