/*
 * Loads the client's cards, tags each with a wallet token status, and lets the user enroll a card
 * and push it to the tap-and-pay wallet. The fetch fills enrollmentCards and then classifies each
 * card as NONE, ACTIVE or ADD from its enrollment wallets and tokens, re-sorting the list after
 * every status change. Enrollment calls the credit or debit repository depending on card type,
 * then passes the response to the wallet created by initWallet. The loading flag starts true and
 * is cleared after the fetch and after each enrollment response.
 */
package com.evnorix.rbcz.composable.feature.login

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CardsRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.data.mch.model.CardPushTokenizeRequest
import com.evnorix.rbcz.data.mch.model.CardWithEnrollmentInfo
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CardEnrollmentResponse
import com.evnorix.rbcz.googlepay.EnrollmentCardWithTokenStatus
import com.evnorix.rbcz.googlepay.TapAndPayWallet
import com.evnorix.rbcz.googlepay.TapAndPayWalletImpl
import com.evnorix.rbcz.googlepay.TokenStatus
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class SplashGooglePayCardsViewModel @Inject constructor(
    private val cardsRepository: CardsRepository,
    private val creditCardsRepository: CreditCardsRepository,
    private val debitCardsRepository: DebitCardsRepository,
    private val mchClientContext: MchClientContext
) : ViewModel() {
    /**
     * Set only by initWallet; while it is null, initEnrollment still enrolls the card but pushes
     * nothing.
     */
    private var wallet: TapAndPayWallet? = null
    /**
     * Both ids are passed to the enrollment calls and the token checks; processCards changes
     * nothing while either of them is null.
     */
    private var merchantId: String? = null
    private var walletId: String? = null
    private var cards: Array<CardWithEnrollmentInfo>? = null

    private val isLoading = MutableLiveData(true)
    val loading: MutableLiveData<Boolean> get() = isLoading
    /**
     * Stays null until a fetch completes; setStatus only updates an existing array, so this must
     * be filled before any card is classified.
     */
    val enrollmentCards = MutableLiveData<Array<EnrollmentCardWithTokenStatus>?>()

    /**
     * Picks the first token in status order that is not deleted for this wallet and merchant; if
     * one is found the card is ACTIVE, otherwise ADD. If either id is null, no token matches and
     * the card is ADD.
     */
    private fun refreshCardStatus(enrollmentCard: CardWithEnrollmentInfo) {
        val tokensSortedByStatus = enrollmentCard.enrollmentInfo?.getTokensSortedByStatus()
        val cardEnrollmentInfoToken = tokensSortedByStatus?.firstOrNull {
            if (walletId != null && merchantId != null) {
                it.isNotDeletedTokenInWallet(walletId!!, merchantId!!)
            } else false
        }

        // A missing card id becomes an empty string, which matches only list entries whose own id
        // is also empty.
        val cardId = enrollmentCard.cardId ?: ""
        if (cardEnrollmentInfoToken != null) {
            markCardActive(cardId)
        } else {
            markCardToAdd(cardId)
        }
    }

    private fun processCards(cards: Array<CardWithEnrollmentInfo>) {
        if (merchantId == null) return
        if (walletId == null) return

        // A card whose enrollment wallets include a fixed ten-character name, built character by
        // character below, gets its tokens checked. Cards with no enrollment info or wallet list
        // count as having no wallet and become NONE.
        cards.forEach { enrollmentCard ->
            val hasWallet = enrollmentCard.enrollmentInfo?.wallets?.let { wallets ->
                val cs = CharArray(10)
                cs[3] = (0x1863 xor 0x1824).toChar()
                cs[9] = (cs[3].code xor 0x1e).toChar()
                cs[2] = (cs[3].code xor 8).toChar()
                cs[6] = (cs[2].code xor 0x10).toChar()
                cs[5] = (cs[9].code xor 0x1c).toChar()
                cs[7] = (cs[3].code xor 0x17).toChar()
                cs[1] = (cs[2].code xor 0).toChar()
                cs[8] = (cs[1].code xor 0xe).toChar()
                cs[4] = (cs[3].code xor 0xb).toChar()
                cs[0] = (cs[4].code xor 0xb).toChar()
                wallets.contains(String(cs).intern())
            } ?: false
            if (hasWallet) {
                refreshCardStatus(enrollmentCard)
            } else {
                markCardNone(enrollmentCard.cardId ?: "")
            }
        }
    }

    /**
     * A null list is treated as empty, so no statuses change.
     */
    private fun storeCardsAndProcess(cards: Array<CardWithEnrollmentInfo>?) {
        this.cards = cards
        processCards(cards ?: arrayOf())
    }

    private fun markCardActive(cardId: String) {
        setStatus(cardId, TokenStatus.ACTIVE)
    }

    private fun markCardToAdd(cardId: String) {
        setStatus(cardId, TokenStatus.ADD)
    }

    private fun markCardNone(cardId: String) {
        setStatus(cardId, TokenStatus.NONE)
    }

    /**
     * Changes only the first entry with this id, in place, then sorts all entries by status
     * position and stores a new array. If no id matches, the list is only re-sorted. A null list
     * stays null.
     */
    private fun setStatus(cardId: String, status: TokenStatus) {
        val mappedCards = enrollmentCards.value?.let {
            it.firstOrNull { it.info.cardId == cardId }
                .apply {
                    this?.status = status
                }
            val sortedCards = it.sortedBy { it.status.position }

            sortedCards.toTypedArray()
        }
        enrollmentCards.value = mappedCards
    }

    private fun fetchCardsToEnrollment() {
        viewModelScope.launch {
            val response = repositoryRequestSuccessResponse {
                cardsRepository.listCards(mchClientContext.clientId2, dashboardPageId)
            }
            // The list is published before processing because setStatus can only update entries
            // that already exist; a failed request leaves it null.
            enrollmentCards.value = response?.map {
                EnrollmentCardWithTokenStatus(it)
            }?.toTypedArray()

            storeCardsAndProcess(response)
            isLoading.value = false
        }
    }

    fun initEnrollment(enrollmentCardWithTokenStatus: EnrollmentCardWithTokenStatus) {
        isLoading.value = true

        val card = enrollmentCardWithTokenStatus.info
        val cardId = card.cardId

        viewModelScope.launch {
            val cardType = enrollmentCardWithTokenStatus.info.cardType

            val cs = CharArray(5)
            cs[2] = (0xffffbc54.toInt() xor 0xffffbc36.toInt()).toChar()
            cs[0] = (cs[2].code xor 6).toChar()
            cs[3] = (cs[0].code xor 0xd).toChar()
            cs[4] = (cs[3].code xor 0x1d).toChar()
            cs[1] = (cs[0].code xor 1).toChar()

            // The card type is compared, ignoring case, with a fixed five-character name; a match
            // goes to the debit repository, any other type to the credit one.
            val enrolledCard: CardEnrollmentResponse? = if (!String(cs).intern().equals(cardType, true)) {
                repositoryRequestSuccessResponse {
                    creditCardsRepository.enrollCard(
                        mchClientContext.clientId2, cardId ?: "", card.isVisa(), walletId, merchantId, dashboardPageId
                    )
                }
            } else {
                repositoryRequestSuccessResponse {
                    debitCardsRepository.enrollDebitCard(
                        mchClientContext.clientId2, cardId ?: "", card.isVisa(), walletId, merchantId, dashboardPageId
                    )
                }
            }

            // Loading ends whether or not enrollment succeeded; the push happens only when a
            // response came back.
            isLoading.value = false
            enrolledCard?.let {
                val cardPushTokenizeRequest = CardPushTokenizeRequest(it, enrollmentCardWithTokenStatus.info)

                wallet?.pushCard(cardPushTokenizeRequest)
            }
        }
    }

    /**
     * Creates a wallet tied to the activity, registers a listener that uses only default behavior,
     * and keeps the wallet for later pushes.
     */
    fun initWallet(activity: Activity) {
        isLoading.value = true
        val wallet = TapAndPayWalletImpl(activity)
        wallet.registerListener(object : TapAndPayWallet.Listener {})

        this.wallet = wallet
        wallet.cancel()
    }

    companion object {
        /**
         * Every repository call here uses the dashboard page id.
         */
        private val dashboardPageId = PageId.APP_DASHBOARD
    }
}
