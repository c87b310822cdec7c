/*
 * Supplies the plastic-card steps for the shared PinCertificationViewModel flow. The transaction
 * id comes from ordering a plastic debit card, and the operation name comes from the selected
 * card's number. A successful MCH finalization also clears the debit card repository cache. Card
 * data is read from the CardScreenData and ClaimPlasticCardScreenData singletons, so they must be
 * filled before fetchTransactionId runs; a missing requestId makes it throw.
 */
package com.evnorix.rbcz.composable.feature.card.claimplastic

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class ClaimPlasticCardCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val debitCardsRepository: DebitCardsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.CARD_VIRTUAL_TO_PLASTIC_CERTIFICATION
) {

    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> {
        // Orders the plastic card and returns the repository response carrying the transaction id;
        // requireNotNull throws IllegalArgumentException when no request id has been stored in
        // CardScreenData.
        return debitCardsRepository.orderDebitCard(
            clientId3,
            // singleton card screen data
            requireNotNull(CardScreenData.requestId),
            // product type - plastic
            "P",
            ClaimPlasticCardScreenData.primary,
            ClaimPlasticCardScreenData.secondary,
            ClaimPlasticCardScreenData.tertiary,
            pageId
        )
    }

    // Builds the operation data string from the selected card number
    override fun getOperationName(): String {
        // For a card number 1234 this yields A0*T1234.
        return "A0" + "*T" + CardScreenData.card?.number
    }

    /**
     * Callback when PIN certification via MCH finished successfully.
     *
     * @param mchFinalizeResponse MCH certification finalization response
     */
    override fun onMchFinalizeSuccess(mchFinalizeResponse: CertificationsFinalizeResponse) {
        // The base handling runs first, and the cache is then cleared so later repository reads do
        // not reuse card data cached before the plastic card was ordered.
        super.onMchFinalizeSuccess(mchFinalizeResponse)

        // clear repository cache
        debitCardsRepository.clearCache()
    }
}
