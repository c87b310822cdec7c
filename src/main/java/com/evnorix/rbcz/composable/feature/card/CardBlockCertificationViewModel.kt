/*
 * Blocks a debit or credit card through the inherited PIN certification flow, reading the card and
 * block reason from the shared CardScreenData object at construction. The block request sends the
 * card and block reason and returns the transaction ID that this class supplies to the flow.
 * Finalization results feed the LiveData fields, and both success and failure end by refreshing
 * card data and clearing CardScreenData.
 */
package com.evnorix.rbcz.composable.feature.card

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Handles card blocking: confirms the operation via certification, then sends the block
 * request for the debit or credit card.
 *
 * Reads card and blockReason from [CardScreenData].
 * On finalize error "ERR_COM_002" -> [blocked] = true.
 */
@HiltViewModel
class CardBlockCertificationViewModel @Inject constructor(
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
    pageId = resolvePageId()
) {

    private fun clearCardScreenData() {
        // Debit cards clear the repository cache while credit cards trigger a refresh, so the card
        // list reflects the block either way.
        if (card.isDebit()) debitCardsRepository.clearCache() else creditCardsRepository.refreshCards()
        // CardScreenData.card must be set again before another instance is built, because
        // construction reads it with checkNotNull.
        CardScreenData.card = null
        CardScreenData.blockReason = null
    }

    companion object {
        /**
         * This runs inside the superclass constructor call, before this class's own fields exist,
         * so it reads CardScreenData itself. A null card throws IllegalStateException there.
         */
        private fun resolvePageId(): PageId {
            val card = checkNotNull(CardScreenData.card)
            return if (card.isDebit()) PageId.APP_CARDS_DEBIT_BLOCK else PageId.APP_CARDS_CREDIT_BLOCK
        }
    }

    val card: Card = checkNotNull(CardScreenData.card)
    /**
     * The stored string is the block reason's value, which becomes the reason key of the request.
     */
    private val blockReason: String = checkNotNull(CardScreenData.blockReason).value

    /** Set to `true` when finalization fails with error code "ERR_COM_002". */
    val blocked: MutableLiveData<Boolean> = MutableLiveData(false)

    /** Error message shown when blocking fails. */
    val errorMessage: MutableLiveData<String?> = MutableLiveData("")

    /**
     * A null cardId becomes an empty string rather than failing.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> = if (card.isDebit()) {
        debitCardsRepository.blockDebitCard(
            userId = clientId,
            reason = blockReason,
            cardId = card.cardId.orEmpty(),
            pageId = pageId
        )
    } else {
        creditCardsRepository.blockCard(
            clientId = clientId,
            reasonKey = blockReason,
            cardId = card.cardId.orEmpty(),
            pageId = pageId
        )
    }

    override fun getOperationName(): String = "A0*T" + card.number

    override fun onError(t: Throwable) {
        super.onError(t)
        // This runs after super.onError, so it copies whatever the inherited message holds at that
        // point.
        errorMessage.value = message.value
    }

    override fun onFinalizeFailure(response: CertificationsFinalizeResponse) {
        // If packageIds is null, any() yields null and the check is false. With packageIds
        // ["a","b"] where "b" returns that code, isLocked is true.
        val isLocked = packageIds?.any { cid -> response.getErrorCode(cid) == "ERR_COM_002" } == true
        // A locked result sets blocked and skips the inherited failure handling.
        if (isLocked) blocked.value = true else super.onFinalizeFailure(response)
        clearCardScreenData()
    }

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        super.onMchFinalizeSuccess(response)
        clearCardScreenData()
    }
}
