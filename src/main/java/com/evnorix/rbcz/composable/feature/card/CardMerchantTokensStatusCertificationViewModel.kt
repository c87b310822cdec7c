/*
 * Runs the certification that suspends or resumes a card's merchant or wallet token, on top of the
 * shared PIN certification flow of PinCertificationViewModel. Confirmation starts as soon as the
 * view model is built, and the parent calls fetchTransactionId to get the transaction to certify.
 * The card, the request id and the token model are read from the shared CardScreenData and
 * CardMerchantTokensScreenData objects, so the card screens must fill these before this screen
 * opens.
 */
package com.evnorix.rbcz.composable.feature.card

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CardsRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The page id is resolved from CardMerchantTokensScreenData.model at construction time, so that
 * model must already be set when this view model is injected.
 */
@HiltViewModel
class CardMerchantTokensStatusCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val cardsRepository: CardsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    certificationUseCase,
    finalizeMTokenCertification,
    pageId = resolvePageId(CardMerchantTokensScreenData.model)
) {

    init {
        // The screen takes no PIN (ConfirmationCertificationScreen): the confirmation starts here.
        initialize()
    }

    /**
     * Picks a repository call by card type, then turns its payload into a TransactionIdResponse
     * holding the model's transactionId, so every outcome returns with the parent's expected type.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> {
        val card = CardScreenData.card
        val model = CardMerchantTokensScreenData.model
        val tspTokenReference = model.tspTokenReference

        // A missing token reference or card is reported as a failure instead of calling the backend.
        val result: RepositoryResponse<*> = when {
            tspTokenReference == null || card == null -> RepositoryResponse.Failure(
                IllegalStateException("Card must not be null")
            )
            // The action flips the token's state: an active token is sent "SUSPEND" and an
            // inactive one "RESUME". A null requestId throws here rather than returning a Failure.
            card.isDebit() -> cardsRepository.getMerchantToken(
                clientId,
                CardScreenData.requestId!!,
                tspTokenReference,
                if (model.isActive()) "SUSPEND" else "RESUME",
                resolvePageId(model),
            )
            else -> cardsRepository.refreshMerchantToken(
                clientId,
                CardScreenData.requestId!!,
                tspTokenReference,
                if (model.isActive()) "SUSPEND" else "RESUME",
                resolvePageId(model),
            )
        }

        // A Failure holds no success payload, so the cast only changes its generic type.
        @Suppress("UNCHECKED_CAST")
        return when (result) {
            is RepositoryResponse.Success<*> -> RepositoryResponse.Success(
                TransactionIdResponse(
                    (result.response as CardMerchantTokensModel).transactionId
                )
            )
            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Failure -> result as RepositoryResponse<TransactionIdResponse>
        }
    }

    override fun getOperationName(): String {
        return ""
    }

    companion object {
        /**
         * Both the parent's page id and the repository call use this, so they always match: a
         * wallet token gives the wallets detail page and any other token gives the merchants
         * detail page.
         */
        private fun resolvePageId(model: CardMerchantTokensModel): PageId = if (model.isWallet()) {
            PageId.APP_CARD_TOKENS_WALLETS_DETAIL
        } else {
            PageId.APP_CARD_TOKENS_MERCHANTS_DETAIL
        }
    }
}
